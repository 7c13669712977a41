package com.galrotro.java.tracker;

/**
 * Kind of id info edited on submit.
 */
public enum TsmEnumUserIdInfoEditInfoType {

    ;

    public final String serializedName;

    TsmEnumUserIdInfoEditInfoType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
