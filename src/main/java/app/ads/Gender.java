/*
 * Three-valued enum; UNKNOWN is declared first, so its ordinal is 0.
 */
package app.ads;

public enum Gender {
    UNKNOWN,
    MALE,
    FEMALE
}
