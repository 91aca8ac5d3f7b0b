/*
 * Sends HTTP POST requests and returns the response body as one string. postParams URL-encodes the
 * non-null map values into a query string and passes the resulting URL to postBytes, which opens
 * the connection, writes the raw body and reads the reply. The two static fields are settings
 * shared by every call: the hostname verifier applied to HTTPS connections, and whether HTTPS
 * bypasses any proxy.
 */
package app.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class HttpUtil  {

    public static HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    public static boolean noProxy = false;

    public static String postParams(String url,Map params,byte[] data){
        StringBuilder builder=new StringBuilder();
        for (Map.Entry entry:(Set<Map.Entry>) params.entrySet()){
            // Entries with null values are skipped; keys are appended as they are, without
            // encoding.
            if (entry.getValue()==null){
                continue;
            }
            try {
                builder.append((String) entry.getKey()).append("=").append(URLEncoder.encode((String) entry.getValue(),"utf-8")).append("&");
            } catch (Throwable ignored) {}
        }
        if (builder.length() > 0) {
            // Removes the trailing '&'. For example, {a:1, b:null} gives "a=1", and an empty map
            // gives url + "?".
            builder.deleteCharAt(builder.length() - 1);
        }
        URL urlObject=null;
        try {
            urlObject=new URL(url+"?"+builder.toString());
        } catch (Throwable ignored) {}
        return postBytes(urlObject,data,"application/octet-stream");
    }

    public static String postBytes(URL url, byte[] content,String contentType){
        HttpURLConnection connection=null;
        OutputStream out=null;
        InputStream inputStream=null;
        BufferedReader reader=null;
        StringBuilder builder=new StringBuilder();

        try {
            // Only HTTPS connections get the proxy choice and the custom verifier; plain HTTP uses
            // the default connection.
            if ("https".equals(url.getProtocol().toLowerCase())){
                if (noProxy) {
                    connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
                } else {
                    connection = (HttpURLConnection) url.openConnection();
                }
                ((HttpsURLConnection)connection).setHostnameVerifier(hostnameVerifier);
            }else{
                connection = (HttpURLConnection) url.openConnection();
            }

            connection.setRequestProperty("Content-Type",contentType);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            out = connection.getOutputStream();
            out.write(content);
            out.flush();

            // A 200 reply returns the body lines joined without line breaks. Any other status
            // returns a JSON string such as {"code":404}. Any exception, including a null URL from
            // postParams, returns an empty string.
            int resCode = connection.getResponseCode();
            // 正常响应
            if (200 == resCode) {
                inputStream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                String data;

                while ((data = reader.readLine()) != null) {
                    builder.append(data);
                }
                inputStream.close();
                if (out != null){
                    out.close();
                }
                return builder.toString();
            }else{
                return String.format("{\"code\":%d}",resCode);
            }
        } catch (Throwable e) {
            return "";
        }
    }
}
