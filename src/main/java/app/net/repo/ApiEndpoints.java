/*
 * Relative request paths passed as the path argument to RequestService calls.
 */
package app.net.repo;

public interface ApiEndpoints {
    String quotationPath = "quotation";
    String tabsPath = "tabs";
    String queryConfigPath = "queryZKConfig";
}
