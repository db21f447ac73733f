/*
 * Holds a codewords count, passed to the parent, plus left and right values that must each lie in
 * 0 to 10. For example, a right value of 11 makes the constructor throw FormatException.
 */
package unnamed;

import com.google.zxing.FormatException;

public final class BoundedCodewordsParams extends BaseCodedException {

    public final int leftValue;
    public final int rightValue;

    public BoundedCodewordsParams(int codewords, int leftValue, int rightValue) throws
            FormatException {
        super(codewords);
        if (leftValue < 0 || leftValue > 10 || rightValue < 0 || rightValue > 10) {
            throw FormatException.getFormatInstance();
        }
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

}
