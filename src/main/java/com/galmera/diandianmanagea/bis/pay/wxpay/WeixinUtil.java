/*
 * Provides static helpers for WeChat Pay: createSign produces the request signature, and the other
 * methods make a random nonce and formatted local time strings.
 */
package com.galmera.diandianmanagea.bis.pay.wxpay;

import android.text.format.DateFormat;

import com.lorvetro.evop.utils.L;
import com.lorvetro.evop.utils.MD5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class WeixinUtil {

    public static String createNonceStr(){
        // A hyphen-free UUID is 32 hex characters, so the cut only guards the 32-character limit.
        String rtn = UUID.randomUUID().toString().replace("-" , "");
        if (rtn.length() > 32){
            rtn = rtn.substring(0 , 32);
        }
        L.i(rtn);
        return  rtn;
    }


    public static String createSign(Map<String, Object> params) {

        String stringA = "";
        Set<String> keySet = params.keySet();
        List<String> keyArrayList = new ArrayList<>();
        // A null key would break sorting and the key=value string, so it is skipped.
        for (String key : keySet) {
            if (key == null){
                continue;
            }
            keyArrayList.add(key);
        }
        L.i( keyArrayList.toString() );
        // Natural String order sorts keys by character code, for example "appid" before "noncestr"
        // before "timestamp".
        Collections.sort(keyArrayList);
        L.i(keyArrayList.toString());

        for (int i = 0, size = keyArrayList.size(); i < size; i++) {
            String key = keyArrayList.get(i);
            Object valueObj = params.get(key);
            String value = null;
            // Null values and empty strings are left out entirely, and other objects are written
            // through their toString; for example {"b":"2","a":"1","c":""} gives "a=1&b=2&" before
            // the key is appended.
            if (valueObj != null) {
                if (valueObj instanceof String) {
                    value = (String) valueObj;
                    if (value.length() > 0) {
                        value = key + "=" + value + "&";
                        stringA += value;
                    }
                } else {
                    value = key + "=" + valueObj + "&";
                    stringA += value;
                }
            }


        }

        // The API key always comes last and is not part of the sorted set.
        stringA += "key=" + WXConstants.KEY;

        // The MD5 hex string is uppercased to form the final signature.
        return MD5.getMD5(stringA).toUpperCase();
    }

    public static String createDatetime() {
        // kk is the hour of day from 1 to 24.
        return (String) DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis());
    }

    public static String createDate() {
        return (String) DateFormat.format("yyyyMMdd", System.currentTimeMillis());
    }


}
