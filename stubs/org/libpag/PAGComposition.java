/*
 * Stand-in for libpag's PAGComposition (com.tencent.tav:libpag is served but native-only): what
 * a PAGView plays.
 */
package org.libpag;

public class PAGComposition {
}
