/*
 * Decodes a UPC/EAN extension from one row. It locates the extension's start guard, tries the
 * supplement reader on that range, and falls back to two-digit decoding when that reader fails. A
 * missing start guard throws NotFoundException before either attempt.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEANReader;

import java.util.EnumMap;

/**
 * Sub-reader class for the extensions of the UPC and EAN formats.
 */
public final class UpcEanExtensionReader {

  public static final int[] EXTENSION_START_PATTERN = new int[]{1, 1, 2};

  public final SupplementStringBuilder valueDecoder = new SupplementStringBuilder(2);

  public final EanSupplementReader upcEanReader = new EanSupplementReader();


  public Result decodeRow(int rowNumber, BitArray row, int rowOffset) throws NotFoundException {
    // 寻找条码 扩展码的起始和结束位
    int[] extensionStartRange = UPCEANReader.findGuardPattern(row, rowOffset, false, EXTENSION_START_PATTERN,
        new int[EXTENSION_START_PATTERN.length]);
    try {
      // 获取条码信息
      return upcEanReader.decodeRow(rowNumber, row, extensionStartRange);
    } catch (ReaderException e) {
      // 失败时按两位扩展码解析
      StringBuilder result = (StringBuilder) valueDecoder.resultBuffer;
      // The buffer belongs to the decoder and is reused across calls, so it is emptied first to
      // drop digits left from an earlier row.
      result.setLength(0);
      int end = valueDecoder.decodeMiddle(row, extensionStartRange, result);
      String resultString = result.toString();
      EnumMap<ResultMetadataType, Object> metadata;
      // Only a two-character result gets issue-number metadata. For example, "07" becomes 7.
      if (resultString.length() != 2) {
        metadata = null;
      } else {
        metadata = new EnumMap<>(ResultMetadataType.class);
        metadata.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(resultString));
      }
      float y = rowNumber;
      // The first point is the middle of the start guard, so a range of 10 to 14 gives x 12.0. The
      // second point is where decoding ended.
      ResultPoint[] points = new ResultPoint[]{
          new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, y),
          new ResultPoint(end, y)};
      Result extensionResult = new Result(resultString, null, points, BarcodeFormat.UPC_EAN_EXTENSION);
      if (metadata != null) {
        extensionResult.putAllMetadata(metadata);
      }
      return extensionResult;
    }
  }

}
