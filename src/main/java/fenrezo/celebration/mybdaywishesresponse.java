package fenrezo.celebration;

/**
 * One wish the user received, with its picture and the user's reply (empty until
 * replied).
 */
public class mybdaywishesresponse {

    private String id;
    private String name;
    private String message;
    private String reply = "";
    private String images;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getReply() {
        return reply;
    }

    public String getImages() {
        return images;
    }
}
