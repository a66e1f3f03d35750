package com.quarero.fawvw_after_sale.business.help_record;

import java.io.Serializable;
import java.util.List;

/**
 * 救援记录列表
 */
public class RecordListResponse {

    private List<TasksBean> tasks;

    public List<TasksBean> getTasks() {
        return tasks;
    }

    /**
     * One rescue task. Serializable because the list screen hands it to the detail screen as an
     * intent extra.
     */
    public static class TasksBean implements Serializable {

        private long id;
        /**
         * Epoch milliseconds.
         */
        private long startTime;
        /**
         * Distance in metres, as a decimal string; may be missing.
         */
        private String expectedDistance;
        private String rescueeName;
        private String rescueePhone;
        private String vehicleModel;
        private String handleType;
        private String location;

        public long getId() {
            return id;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getExpectedDistance() {
            return expectedDistance;
        }

        public String getRescueeName() {
            return rescueeName;
        }

        public String getRescueePhone() {
            return rescueePhone;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public String getHandleType() {
            return handleType;
        }

        public String getLocation() {
            return location;
        }
    }
}
