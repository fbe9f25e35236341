/*
 * Empty final class that declares no fields, methods or nested types.
 */
package app.res;

public final class UnusedRes {
}
