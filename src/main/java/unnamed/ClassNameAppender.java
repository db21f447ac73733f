/*
 * Appends the class name and returns the builder's full contents.
 */
package unnamed;

public final class ClassNameAppender {

    public static String appendClassName(Class<?> clazz, StringBuilder sb) {
        sb.append(clazz.getName());
        return sb.toString();
    }

}
