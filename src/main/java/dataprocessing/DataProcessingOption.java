/*
 * Three option kinds, each tied to a fixed string key held in the public key field.
 */
package dataprocessing;

public enum DataProcessingOption {
    OPTIONS("data_processing_options"),
    COUNTRY("data_processing_options_country"),
    STATE("data_processing_options_state");

    public final String key;

    DataProcessingOption(String key) {
        this.key = key;
    }
}
