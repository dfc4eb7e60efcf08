package app.request;

public class RequestFlag {
    /**
     * true -> continue to process;
     * false->break the request
     */
    public boolean enabled = true;
}
