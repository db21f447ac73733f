/*
 * Decodes a compressed byte buffer whose first byte holds flags: bit 0 marks compressed data, bit
 * 1 selects a 9-byte header with 4-byte size fields instead of a 3-byte one, and bits 2–3 give the
 * level, of which only 1 and 3 are accepted. Uncompressed data is copied out after the header;
 * otherwise decompress reads a 32-bit control word per group, whose low bits in turn pick a
 * literal byte or a match copied from output already written. Level 1 finds match sources through
 * a 4096-entry hash table of recent positions; level 3 encodes the distance directly.
 */
package com.talratra.guang.support;

public final class Decompressor {

    /**
     * Example: flag byte 0x0D has bit 1 clear, so the size is byte 2 alone, and {0x0D, x, 0x40}
     * gives 64; with bit 1 set, bytes 5 to 8 are read.
     */
    public static long readDecompressedSize(byte[] src){
        if(getHeaderLength(src) == 9) {
            return readLittleEndian(src, 5, 4);
        }
        return readLittleEndian(src, 2, 1);
    }

    /**
     * Assembles bytes lowest first; the 0xff mask stops sign extension, e.g. {0x34, 0x12} at
     * offset 0 with length 2 gives 0x1234.
     */
    public static long readLittleEndian(byte[] data, int offset, int length) {
        long result = 0;
        for (int i=0; i<length; i++) {
            result = ( result | ((data[offset + i] & 0xffL) << (8 * i)) );
        }
        return result;
    }

    public static int getHeaderLength(byte[] src){
        if((src[0]&2) == 2) {
            return 9; //include the 2 length fields
        }
        else {
            return 3; //flag and the 2 one-byte length fields
        }
    }

    public static byte[] decompress(byte[] src) {

        int limit=0;
        int curr_offset=0, old_offset = -1;
        int max_offset=-1;
        int this_length=0;
        long flag_bits=1;
        int tmp1=0;
        long tmp2=0;

        final long decompressedSize = readDecompressedSize(src);
        int srcOff=getHeaderLength(src);

        // The size from the header is cast to int, so the output is limited to int range.
        byte[] dest=new byte[(int)decompressedSize];
        int[] hash_table = new int[1<<12];
        byte[] flg_table = new byte[1<<12];
        // Once destOff passes this mark, the next literal ends the main loop and the tail loop
        // copies the rest; e.g. 100 output bytes give limit 89.
        limit=dest.length-6-4-1;

        // Example: 0x0D gives (0x0D >>> 2) & 3 = 3, 0x47 gives 1, and 0x03 gives 0, which is
        // rejected.
        int _compression_level = (src[0]>>>2) & 3;
        if(!(_compression_level==3||_compression_level==1)){
            throw new java.lang.RuntimeException("Java version only supports level 1 and 3");
        }

        int destOff=0;
        // no compression (flag bit not set)
        byte flag=src[0];
        // The level check runs first, so even stored data needs level 1 or 3 in its flag byte.
        if((flag & 1) != 1){
            byte[] tmp=new byte[(int)decompressedSize];
            System.arraycopy(src,getHeaderLength(src),tmp,0,dest.length);
            return tmp;
        }
        while(true){
            //load new data flags
            if(flag_bits==1) {
                flag_bits = readLittleEndian(src, srcOff, 4);
                srcOff+=4;
                // Prefetches the next 3 (level 1) or 4 (level 3) source bytes into tmp1, the
                // window both branches decode from.
                if(destOff<=limit){
                    if(_compression_level==1){
                        tmp1 = (int) readLittleEndian(src, srcOff, 3);
                    }
                    else{
                        tmp1 = (int) readLittleEndian(src, srcOff, 4);
                    }
                }
            }

            // True when the low bit is set, which marks a match; a clear bit marks a literal.
            if(flag_bits == (flag_bits | 1)){
                flag_bits=flag_bits>>>1;
                if(_compression_level==1){
                    //get match: offset & length
                    max_offset = hash_table[(tmp1 >>> 4) & 0xFFF];

                    // Low 4 bits give the length minus 2, e.g. 5 means 7 bytes with 2 token bytes
                    // consumed; 0 means the third byte holds the full length and 3 bytes are
                    // consumed.
                    this_length = tmp1 & 0xf;
                    if(this_length!=0){
                        this_length+=2;
                        srcOff+=2;
                    }
                    else{
                        this_length = 0xFF & src[srcOff+2];
                        srcOff+=3;
                    }

                    curr_offset=max_offset;
                }
                else{
                    int distance;
                    // Low two bits choose the encoding; 00 is one byte, length 3, distance from
                    // bits 2–7, e.g. 0x14 gives distance 5.
                    if((tmp1 & 0x3) == 0){
                        distance = (tmp1 & 0xFF) >>> 2;
                        this_length=3;
                        srcOff ++;
                    }
                    else if((tmp1 & 0x2) != 0) {
                        // 10 is two bytes, distance from bits 6–15, length from bits 2–5 plus 3.
                        if((tmp1 & 0x1) == 0) {
                            distance = (tmp1 & 0xFFFF) >>> 6;
                            this_length = ((tmp1 >>> 2) & 0xF) + 3;
                            srcOff += 2;
                        }
                        else if((tmp1 & 0x7F) != 0x3) {
                            distance = (tmp1 >>> 7) & 0x1FFFF;
                            this_length = ((tmp1 >>> 2) & 0x1f) + 2;
                            srcOff += 3;
                        }
                        else {
                            distance = tmp1 >>> 15;
                            this_length = ((tmp1 >>> 7) & 0xFF) + 3;
                            srcOff += 4;
                        }
                    }
                    else {
                        // 01 is two bytes, distance from bits 2–15, length 3.
                        distance = (tmp1 & 0xFFFF) >>> 2;
                        this_length=3;
                        srcOff += 2;
                    }

                    curr_offset=destOff-distance;
                }
                // Copies byte by byte from earlier output, so an overlapping source repeats
                // itself; e.g. distance 1 with length 5 writes the previous byte five times.
                dest[destOff+0]=dest[curr_offset+0];
                dest[destOff+1]=dest[curr_offset+1];
                dest[destOff+2]=dest[curr_offset+2];

                for(int i=3;i<this_length;i++){
                    dest[destOff+i]=dest[curr_offset+i];
                }
                destOff+=this_length;

                //updating hash table
                if(_compression_level==1){
                    // Hashes each not yet indexed position up to the match start, rolling a 3-byte
                    // window one byte per step, so later level-1 tokens can find those positions.
                    tmp2 = readLittleEndian(dest,old_offset+1, 3);
                    while(old_offset < destOff-this_length) {
                        old_offset++;
                        int h = (int)(tmp2);
                        int hash1 = (h ^ (h>>>12)) & 0xFFF;
                        hash_table[hash1]=old_offset;
                        flg_table[hash1]=1;

                        tmp2 = ( tmp2 >>> ((long)8) ) & 0xFFFF;
                        tmp2 |= ((dest[old_offset+3])&0xFF)<<16;
                    }
                    // Positions inside the match are not indexed; indexing resumes after it.
                    old_offset=destOff-1;
                    tmp2 = readLittleEndian(src,srcOff,3);
                }
                else{
                    old_offset=destOff-1;
                    tmp2 = readLittleEndian(src,srcOff,4);
                }
                // Refills the window with the source bytes that follow the match.
                tmp1 = (int) tmp2;
            }
            else{
                if(destOff<=limit){
                    dest[destOff]=src[srcOff];

                    destOff++;
                    srcOff++;
                    flag_bits=flag_bits>>>1;

                    if(_compression_level==1){
                        // Indexes each position whose three bytes are now all written, up to
                        // destOff - 3.
                        while(old_offset < destOff-3) {
                            old_offset++;
                            int h = (int)(readLittleEndian(dest,old_offset, 3));
                            int hash1 = (h ^ (h >>>12)) & 0xFFF;
                            hash_table[hash1]=old_offset;
                            flg_table[hash1]=1;
                        }
                        // Slides the window one byte: drops the consumed byte and appends the next
                        // source byte at bits 16–23; level 3 also fills bits 24–31.
                        tmp1 = (tmp1 >> 8) & 0xFFFF;
                        tmp1 |= ((src[srcOff+2]) & 0xFF)  << 16;
                    }
                    else{
                        tmp1 = (tmp1 >> 8) & 0xFFFF;
                        tmp1 |= ((src[srcOff+2]) & 0xFF)  << 16;
                        tmp1 |= ((src[srcOff+3]) & 0xFF)  << 24;
                    }
                }
                else{
                    break;
                }
            }
        }
        // Every remaining byte is a literal; when the control word runs out, its 4 bytes are
        // skipped and the top-bit marker allows 31 more bytes before the next skip.
        while(destOff<=dest.length-1){
            if(flag_bits==1) {
                srcOff+=4;
                flag_bits = 0x80000000L;
            }
            dest[destOff]=src[srcOff];
            destOff++;
            srcOff++;
            flag_bits = flag_bits>>>1;
        }
        return dest;
    }




}
