/*
 * Wraps a Data object whose map goes from String keys to lists of integer lists. toString renders
 * the whole object through JsonStringUtils.toJson.
 */
package com.bririvan.pcddd.bean.game;

import com.bririvan.pcddd.api.JsonStringUtils;
import com.bririvan.pcddd.bean.base.BaseJson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class MissingNumbers extends BaseJson implements Serializable {

    private Data result;

    public Data getResult() {
        return result;
    }

    public void setResult(Data result) {
        this.result = result;
    }

    @Override
    public String toString(){
        return JsonStringUtils.toJson(this);
    }

    public static class Data implements Serializable {

        /**
         * Each key maps to a list of rows, and each row is a List<Integer>. The map is stored and
         * returned as the same instance, not copied.
         */
        private HashMap<String, List<List<Integer>>> MissingNumbers;

        public HashMap<String, List<List<Integer>>> getMissingNumbers() {
            return MissingNumbers;
        }

        public void setMissingNumbers(HashMap<String, List<List<Integer>>> missingNumbers) {
            MissingNumbers = missingNumbers;
        }
    }
}
