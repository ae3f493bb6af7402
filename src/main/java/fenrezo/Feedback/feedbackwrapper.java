/*
 * Response holder pairing a status string with a list of feedbackresponse items; it has getters
 * only and checks neither value.
 */
package fenrezo.Feedback;

import java.util.List;

/**
 * Answer of feedback: the feedback messages.
 */
public class feedbackwrapper {

    private String status;
    private List<feedbackresponse> result;

    public String getStatus() {
        return status;
    }

    public List<feedbackresponse> getResult() {
        return result;
    }
}
