/*
 * Extends ZXing's RSS DataCharacter with a fixed FinderPattern and a mutable sequenceIndex, which
 * the constructor leaves at zero.
 */
package unnamed;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class FinderDataCharacter extends DataCharacter {

  public final FinderPattern finderPattern;
  public int sequenceIndex;

  public FinderDataCharacter(int value, int checksumPortion, FinderPattern finderPattern) {
    super(value, checksumPortion);
    this.finderPattern = finderPattern;
  }

}
