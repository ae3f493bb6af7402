/*
 * Holds the stateList answer: a text status and the state list, each null until set.
 */
package fenrezo.Profile;

import java.util.List;

/**
 * Answer of stateList: the states.
 */
public class state_wrapper {

    private String status;
    private List<state_response> result;

    public String getStatus() {
        return status;
    }

    public List<state_response> getResult() {
        return result;
    }
}
