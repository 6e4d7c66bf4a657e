package com.pelvavan.tools.welnelin.utils;

public class DataFileConverter {

    /**
     * Decrypts a fixed local file into a second fixed file.
     */
    public static void convertSampleData(String[] args) throws Exception {
        CryptoUtils cryptoUtils = CryptoUtils.create();
        cryptoUtils.decryptFile("d:\\temp\\data.xml", "d:\\temp\\data_d.xml");
    }

}
