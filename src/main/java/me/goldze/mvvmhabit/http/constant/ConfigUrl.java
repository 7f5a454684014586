package me.goldze.mvvmhabit.http.constant;

public class ConfigUrl {

    public static String BASE_URL = "http://www.api.example:8080/";

}
