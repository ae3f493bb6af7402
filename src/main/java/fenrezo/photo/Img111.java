/*
 * Declares an empty public class in the photo package, with no fields or methods.
 */
package fenrezo.photo;

public class Img111 {
}
