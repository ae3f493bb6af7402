/*
 * Response holder with only a status string and its getter.
 */
package fenrezo.Feedback;

/**
 * Answer of sendFeedback.
 */
public class sendfeedbackwrapper {

    private String status;

    public String getStatus() {
        return status;
    }
}
