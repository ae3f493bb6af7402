package fenrezo.Feedback;

/**
 * One feedback message and its sender's name.
 */
public class feedbackresponse {

    private String name;
    private String message;

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
