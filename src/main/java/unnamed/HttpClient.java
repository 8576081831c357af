/*
 * Declares five HTTP calls that return the response body as a String, or as raw bytes for
 * httpPostBytes, and that report failure by throwing RangersHttpException.
 */
package unnamed;

import android.util.Pair;

import com.bytedance.applog.network.RangersHttpException;

import java.util.List;
import java.util.Map;

public interface HttpClient {

    String get(String str, Map<String, String> map) throws RangersHttpException;

    String httpPostPairs(String str, List<Pair<String, String>> list) throws RangersHttpException;

    String httpPostString(String str, byte[] bArr, String str2) throws RangersHttpException;

    String httpPostWithHeaders(String str, byte[] bArr, Map<String, String> map) throws RangersHttpException;

    byte[] httpPostBytes(String str, byte[] bArr, Map<String, String> map) throws RangersHttpException;
}
