/*
 * Base URL comes from the backend.url system property, else the default below.
 */
package me.goldze.mvvmhabit.http.constant;

public class ConfigUrl {

    public static String BASE_URL = System.getProperty("backend.url", "http://www.api.example:8080/");

}
