package fenrezo.Matrimony;

/**
 * Row type the matrimony screens declare; no member is read from it.
 */
public class Matrimony_RowItems {
}
