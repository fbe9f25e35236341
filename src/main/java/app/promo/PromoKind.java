/*
 * Six promotion kinds; UNDEFINED is declared first, so its ordinal is 0.
 */
package app.promo;

public enum PromoKind {

    UNDEFINED,
    RATE,
    UPDATE,
    PLUS_DEFAULT,
    PLUS_DIALOG,
    SHARED
}
