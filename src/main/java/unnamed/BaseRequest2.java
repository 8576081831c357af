/*
 * Base for network requests that take a base URL and extra headers from a RequestListener. It also
 * builds the reflective ResponseBean types used to parse responses, reading the generic type
 * arguments that a concrete IResponse class declares. Callers set a listener first; with no
 * listener, the URL and header helpers return their input unchanged.
 */
package unnamed;

import com.telravik.tool.network.core.ParameterizedTypeImpl;
import com.telravik.tool.network.core.ResponseBean;
import com.telravik.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRequest2 implements NetworkRequester {
    public RequestListener listener;

    @Override
    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    /**
     * Builds ResponseBean<X>, where X is the first type argument of the first interface the
     * response class directly implements. For a class implementing IResponse<User> this gives
     * ResponseBean<User>. The fallback is ResponseBean<Object>.
     */
    @SuppressWarnings("unchecked")
    public <T> ParameterizedType getResponseType(IResponse<T> response) {
        Type[] swapType = response.getClass().getGenericInterfaces();
        if (swapType.getClass().isAssignableFrom(ParameterizedType[].class)) {
            Class<ResponseBean> rawType = ResponseBean.class;
            Type owner = ((ParameterizedType) swapType[0]).getActualTypeArguments()[0];
            return new ParameterizedTypeImpl(rawType, new Type[] {
                    owner
            });
        }
        return new ParameterizedTypeImpl(ResponseBean.class, new Type[] { Object.class });
    }

    /**
     * Handles list payloads: TypeResolver picks the element class using the index pairs (0,0) and
     * (1,0), and the result is wrapped as ResponseBean<List<element>>.
     */
    @SuppressWarnings("unchecked")
    public <T> ParameterizedType getResponseListType(IResponse<T> response) {
        Type[] swapType = response.getClass().getGenericInterfaces();
        if (swapType.getClass().isAssignableFrom(ParameterizedType[].class)) {
            List<TypeResolver.TypeIndex> args = new ArrayList<>();
            TypeResolver.TypeIndex spec = new TypeResolver.TypeIndex(0, 0);
            args.add(spec);
            spec = new TypeResolver.TypeIndex(1, 0);
            args.add(spec);
            Class<List> listType = List.class;
            Class<ResponseBean> rawType = ResponseBean.class;
            Class<T> owner = (Class<T>) TypeResolver.getObjectInterfaceTypeArgList(response, 0, args);
            Type bean = new ParameterizedTypeImpl(listType, new Class[] {
                    owner
            });
            return new ParameterizedTypeImpl(rawType, new Type[] {
                    bean
            });
        }
        return new ParameterizedTypeImpl(ResponseBean.class, new Type[] { Object.class });
    }

    /**
     * 解析参数
     *
     * @return params
     */
    public HashMap<String, String> mergeHeaders(HashMap<String, String> params) {
        if (listener == null || listener.getHeaders() == null) {
            return params;
        }
        // When params is null, the listener's own header map is returned rather than a new map.
        if (params == null) {
            return this.listener.getHeaders();
        } else {
            // Listener headers are added last, so they replace any parameter with the same key;
            // params is changed in place.
            params.putAll(this.listener.getHeaders());
            return params;
        }
    }

    /**
     * 解析url，url为空时返回配置的地址，url不以指定前缀开头时在前面拼接配置的地址
     *
     * @param url 原始url
     * @return url
     */
    public String buildUrl(String url) {
        if (listener == null || listener.getUrl() == null) {
            return url;
        }
        if (url == null) {
            return this.listener.getUrl();
        } else {
            // For example, with base "B" and url "/x" matching neither prefix, the result is
            // "B/x".
            if (!url.startsWith(StringDecoder.decode("")) && !url.startsWith(StringDecoder.decode(""))) {
                url = this.listener.getUrl() + url;
            }
            return url;
        }
    }
}
