package fenrezo.Directory;

/**
 * Row type the directory screens declare; no member is read from it.
 */
public class Directory_RowItems {
}
