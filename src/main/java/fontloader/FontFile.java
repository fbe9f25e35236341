package fontloader;

/**
 * One font file of a FontFamilyResult.
 */
public class FontFile {
}
