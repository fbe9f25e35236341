/*
 * Declares a deprecated final class with no fields or methods.
 */
package app.ads;

@Deprecated
public final class LegacyAds {
}
