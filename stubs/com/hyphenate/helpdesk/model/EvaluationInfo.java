// Stands in for the customer-service SDK's com.hyphenate.helpdesk.model.EvaluationInfo (the SDK is not served): an
// agent's request to rate the service, with its degrees (1 to 5 stars), each with a name and the tags offered,
// and the degree the visitor chose.
// The agent of the customer-service stand-in (stubs/helpdesk) sends it.
package com.hyphenate.helpdesk.model;

import java.util.List;

public class EvaluationInfo {
    private final List<Degree> degrees;
    private Degree degree;

    public EvaluationInfo(List<Degree> degrees) {
        this.degrees = degrees;
    }

    /** The degree of the given level, null if none; it becomes the degree chosen. */
    public Degree getDegree(int level) {
        degree = null;
        for (Degree d : degrees) {
            if (d.level == level) {
                degree = d;
                break;
            }
        }
        return degree;
    }

    /** The degree last chosen, null if none. */
    public Degree getDegree() {
        return degree;
    }

    public static class Degree {
        private final int level;
        private final String name;
        private final List<TagInfo> appraiseTag;

        public Degree(int level, String name, List<TagInfo> appraiseTag) {
            this.level = level;
            this.name = name;
            this.appraiseTag = appraiseTag;
        }

        public String getName() {
            return name;
        }

        public List<TagInfo> getAppraiseTag() {
            return appraiseTag;
        }
    }

    public static class TagInfo {
        private final long id;
        private final String name;

        public TagInfo(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
