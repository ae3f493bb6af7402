package fenrezo.Cards;

/**
 * One slider card's picture.
 */
public class cardresponse {

    private String image;

    public String getImage() {
        return image;
    }
}
