/*
 * Declares an empty class with no fields or methods.
 */
package fenrezo.committee;

public class ComiteeActivity {}
