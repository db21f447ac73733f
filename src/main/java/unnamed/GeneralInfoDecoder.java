package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

/**
 * <p>A {@link AbstractExpandedDecoder} implementation that
 * decodes all codes after the header of a GS1 DataBar Expanded symbology.</p>
 */
public final class GeneralInfoDecoder extends AbstractExpandedDecoder {

  public GeneralInfoDecoder(BitArray information) {
    super(information);
  }

  /**
   * Bits 0 to 4 are the header and are skipped. The buffer starts empty, so the result holds only
   * the data after the header.
   */
  @Override
  public String parseInformation() throws FormatException, NotFoundException {
    StringBuilder buff = new StringBuilder();
    // 从第5位开始解码全部数据
    return getGeneralDecoder().decodeAllCodes(buff, 5);
  }

}
