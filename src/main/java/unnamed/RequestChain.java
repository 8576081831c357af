/*
 * Links permission requests into a singly linked chain, where each request's chainedRequest points
 * to the next one.
 */
package unnamed;

public class RequestChain{
    private PermissionRequest first;
    private PermissionRequest last;

    /**
     * Fails unless append ran at least once.
     */
    public void sendRequest(){
        first.request();
    }

    public void append(PermissionRequest request){
        if(first==null){
            first=request;
        }
        if(last!=null){
            last.chainedRequest=request;
        }
        last=request;
    }
}
