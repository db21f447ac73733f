/*
 * Reads PDF417 barcode metadata from one row indicator column, left or right. Each codeword's
 * value mod 30 carries one piece of metadata, chosen by its row number mod 3. getBarcodeMetadata
 * votes on each piece across all rows and rejects implausible results. It then calls
 * removeIncorrectCodewords, which nulls every codeword that disagrees with the winning values.
 */
package unnamed;

public final class PatternSearcher extends SupplementStringBuilder {

    /**
     * The right column carries the same pieces shifted by two rows, so its row numbers are offset
     * by 2 before the mod-3 test.
     */
    public final boolean isLeft;

    public PatternSearcher(BoundingBox boundingBox, boolean isLeft) {
        super(boundingBox);
        this.isLeft = isLeft;
    }

    public final void removeIncorrectCodewords(CodewordData[] codewords, CodewordData metadata) {
        for (int i = 0; i < codewords.length; i++) {
            CodewordData codeword = codewords[i];
            if (codewords[i] != null) {
                // Only the value mod 30 matters, so for example 65 gives 5.
                int rowIndicatorValue = codeword.value % 30;
                int rowNumber = codeword.rowNumber;
                // Codewords whose row number exceeds the metadata's rowNumber are dropped without
                // checking their value.
                if (rowNumber > metadata.rowNumber) {
                    codewords[i] = null;
                } else {
                    if (!this.isLeft) {
                        rowNumber += 2;
                    }
                    // Each row class is checked against the piece it carries: on the left, row 4
                    // with indicator 5 must match error level 1 (5/3) and lower part 2 (5%3).
                    switch (rowNumber % 3) {
                        case 0:
                            if ((rowIndicatorValue * 3) + 1 != metadata.rowCountUpperPart) {
                                codewords[i] = null;
                                break;
                            } else {
                                break;
                            }
                        case 1:
                            if (rowIndicatorValue / 3 != metadata.errorCorrectionLevel || rowIndicatorValue % 3 != metadata.value) {
                                codewords[i] = null;
                                break;
                            } else {
                                break;
                            }
                        case 2:
                            if (rowIndicatorValue + 1 != metadata.columnCount) {
                                codewords[i] = null;
                                break;
                            } else {
                                break;
                            }
                    }
                }
            }
        }
    }

    public CodewordData getBarcodeMetadata() {
        CodewordData[] codewords = (CodewordData[]) this.codewords;
        FrequencyCounter columnCounter = new FrequencyCounter();
        FrequencyCounter upperPartCounter = new FrequencyCounter();
        FrequencyCounter lowerPartCounter = new FrequencyCounter();
        FrequencyCounter errorLevelCounter = new FrequencyCounter();
        for (CodewordData codeword : codewords) {
            if (codeword != null) {
                // Each codeword's row number is set from the codeword itself before it is read
                // below.
                codeword.setRowNumberAsRowIndicator();
                int rowIndicatorValue = codeword.value % 30;
                int rowNumber = !this.isLeft ? codeword.rowNumber + 2 : codeword.rowNumber;
                switch (rowNumber % 3) {
                    case 0:
                        upperPartCounter.increment((rowIndicatorValue * 3) + 1);
                        break;
                    case 1:
                        errorLevelCounter.increment(rowIndicatorValue / 3);
                        lowerPartCounter.increment(rowIndicatorValue % 3);
                        break;
                    case 2:
                        columnCounter.increment(rowIndicatorValue + 1);
                        break;
                }
            }
        }
        // If any piece has no most frequent value, no metadata is built.
        if (columnCounter.mostFrequent().length == 0 || upperPartCounter.mostFrequent().length == 0 || lowerPartCounter.mostFrequent().length == 0 || errorLevelCounter.mostFrequent().length == 0) {
            return null;
        }
        // Index 0 is taken when several values tie.
        int columnCount = columnCounter.mostFrequent()[0];
        int upperPart = upperPartCounter.mostFrequent()[0];
        int lowerPart = lowerPartCounter.mostFrequent()[0];
        int errorLevel = errorLevelCounter.mostFrequent()[0];
        // Non-positive column counts and row totals below 3 or above 90 are rejected, so upper
        // part 16 with lower part 2 gives 18 rows and passes.
        if (columnCount <= 0 || upperPart + lowerPart < 3 || upperPart + lowerPart > 90) {
            return null;
        }
        CodewordData metadata = new CodewordData(columnCount, upperPart, lowerPart, errorLevel, 0);
        // Codewords that disagree with the accepted metadata are nulled in place in the column's
        // own array.
        removeIncorrectCodewords(codewords, metadata);
        return metadata;
    }

    @Override
    public String toString() {
        return "IsLeft: " + this.isLeft + "\n" + super.toString();
    }
}
