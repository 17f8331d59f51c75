/*
 * Static helpers that wrap FastJSON's JSON class to turn lists, objects and maps into JSON text
 * and back. They have a common null rule. Serializers return null for a null input, and parsers
 * return null for null or empty text, so callers must null-check results rather than expect empty
 * collections. getColumuValue reads one integer field as a flag.
 */
package com.obnonia.renmaituanJinguoZhang.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工具--JSON － FastJSON
 */
public class ToolFastJson {

    /**
     * 获取json字符串中某一项的值
     *
     * @param jsonString json字符串
     * @param columu     列名
     * @return 相应列的值是否为1，不含该列时为true
     */
    public static boolean getColumuValue(String jsonString, String columu) {
        boolean flag = true;
        // The substring test is only a quick filter. Text like {"b":"a"} passes it for column "a",
        // but containsKey then fails and the method returns true.
        if (jsonString.contains(columu)) {
            JSONObject jsonObject = JSON.parseObject(jsonString);
            if (jsonObject.containsKey(columu)) {
                // The value must be a JSON integer. {"a":1} gives true and {"a":0} gives false; a
                // string value such as "1" makes the cast throw a ClassCastException.
                int ret = (Integer) jsonObject.get(columu);
                flag = (ret == 1) ? true : false;
            }
        }
        return flag;
    }

    /**
     * json转换成泛型list
     *
     * @param jsonString json字符串
     * @param beanClazz  类对象
     * @return List
     */
    public static <T> List<T> stringToList(String jsonString, Class<T> beanClazz) {
        List<T> list = null;
        // "".equals(null) is false, so a null string also falls through to return null.
        if (!"".equals(jsonString) && null != jsonString) {
            list = new ArrayList<T>();
            // The empty list built on the line above is replaced by FastJSON's result.
            list = JSON.parseArray(jsonString, beanClazz);
        }
        return list;
    }

    /**
     * list转换成json串
     *
     * @param list 对象
     * @return json 串
     */
    public static <T> String listToString(List<T> list) {
        String jsonString = null;
        if (null != list) {
            jsonString = JSON.toJSONString(list);
        }
        return jsonString;
    }

    /**
     * object转换成json串
     *
     * @param object 对象
     * @return json 串
     */
    public static String objectToString(Object object) {
        String jsonString = null;
        if (null != object) {
            jsonString = JSON.toJSONString(object);
        }
        return jsonString;
    }

    /**
     * json串转换成 object
     *
     * @return backObject
     */
    public static <T> T stringToObject(String jsonString, Class<T> beanclaz) {
        T backObject = null;
        if (!"".equals(jsonString) && null != jsonString) {
            backObject = JSON.parseObject(jsonString, beanclaz);
        }
        return backObject;
    }

    /**
     * map转换成json串
     *
     * @param map 对象
     * @return json 串
     */
    public static <K, V> String mapToString(HashMap<K, V> map) {
        String jsonString = null;
        if (null != map) {
            jsonString = JSON.toJSONString(map);
        }
        return jsonString;
    }

    /**
     * json串转换成 map
     */
    @SuppressWarnings("unchecked")
    public static <K, V> HashMap<K, V> stringToMap(String jsonString, HashMap<K, V> map) {
        HashMap<K, V> map_back = null;
        if (null != jsonString && !"".equals(jsonString)) {
            // The parsed text must be a JSON object for the cast to hold. The result is a new
            // HashMap built from the parsed value, and the map argument is not read.
            map_back = new HashMap<K, V>((Map<K, V>) JSON.parse(jsonString));
        }
        return map_back;
    }
}
