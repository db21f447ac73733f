/*
 * Exception holding a base-class type, a message and an optional integer code.
 */
package unnamed;

public final class CodedMessageException extends BaseCodedException {
    public final boolean hasCode;
    public final String message;
    public final int code;

    public CodedMessageException(int type, String str) {
        super(type);
        this.message = str;
        // hasCode tells a missing code apart from a real code of 0.
        this.hasCode = false;
        this.code = 0;
    }

    public CodedMessageException(int type, String str, int code) {
        super(type);
        this.hasCode = true;
        this.code = code;
        this.message = str;
    }
}
