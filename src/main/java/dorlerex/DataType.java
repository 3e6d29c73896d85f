package dorlerex;

/**
 * Where a column's data came from: read from the file, typed in by the user, or made by one of
 * the functions.
 */
public enum DataType {
    Raw,
    Input,
    Concatenation,
    Assignment
}
