package fenrezo.EventsAndNews;

import java.util.List;

/**
 * Answer of getNews: the news items.
 */
public class NewsWrapper {

    private String status;
    private List<NewsData> result;

    public String getStatus() {
        return status;
    }

    public List<NewsData> getResult() {
        return result;
    }
}
