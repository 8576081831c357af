/*
 * A single-method callback that receives a LoginResponse through visit.
 */
package unnamed;

public interface ResponseCallback {
    void visit(LoginResponse response);
}
