/*
 * Holds a rescue task list response: a BaseResponse subtype carrying one GroupedTasksBean, which
 * sorts tasks into started, delayed, arrive and new lists and keeps only totals for canceled and
 * finished tasks. Every list holds the same element type, NewTasksBean, a flat record of one
 * rescue task covering the vehicle, both parties' names and phones, timestamps, delay data and
 * coordinates. NewTasksBean implements Parcelable so a single task can be written to and rebuilt
 * from an Android Parcel. Its Parcel constructor and writeToParcel must read and write the same
 * fields in the same order. The presenter's getLocation fills in a bean's latitude and longitude
 * after the bean has been received.
 */
package com.quarero.fawvw_after_sale.business.home.roadhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.util.List;

public class TasksOfRescueResponse extends BaseResponse {

    /**
     * Stays null until set; callers that go through getGroupedTasks should expect null when
     * nothing was assigned.
     */
    private GroupedTasksBean groupedTasks;

    public GroupedTasksBean getGroupedTasks() {
        return groupedTasks;
    }

    public void setGroupedTasks(GroupedTasksBean groupedTasks) {
        this.groupedTasks = groupedTasks;
    }

    /**
     * A plain holder with no Parcelable support; only its element type can be parceled.
     */
    public static class GroupedTasksBean {

        /**
         * Canceled and finished tasks are kept as counts only; no list of them exists in this
         * class.
         */
        private int canceledTaskCount;
        private int finishedTaskCount;
        /**
         * All four lists share the NewTasksBean type, so the list a task sits in, not its class,
         * tells which group it came from. Each list stays null until its setter is called.
         */
        private List<NewTasksBean> startedTasks;
        private List<NewTasksBean> delayedTasks;
        private List<NewTasksBean> arriveTasks;
        private List<NewTasksBean> newTasks;

        public int getCanceledTaskCount() {
            return canceledTaskCount;
        }

        public void setCanceledTaskCount(int canceledTaskCount) {
            this.canceledTaskCount = canceledTaskCount;
        }

        public int getFinishedTaskCount() {
            return finishedTaskCount;
        }

        public void setFinishedTaskCount(int finishedTaskCount) {
            this.finishedTaskCount = finishedTaskCount;
        }

        public List<NewTasksBean> getStartedTasks() {
            return startedTasks;
        }

        public void setStartedTasks(List<NewTasksBean> startedTasks) {
            this.startedTasks = startedTasks;
        }

        public List<NewTasksBean> getDelayedTasks() {
            return delayedTasks;
        }

        public void setDelayedTasks(List<NewTasksBean> delayedTasks) {
            this.delayedTasks = delayedTasks;
        }

        public List<NewTasksBean> getArriveTasks() {
            return arriveTasks;
        }

        public void setArriveTasks(List<NewTasksBean> arriveTasks) {
            this.arriveTasks = arriveTasks;
        }

        public List<NewTasksBean> getNewTasks() {
            return newTasks;
        }

        public void setNewTasks(List<NewTasksBean> newTasks) {
            this.newTasks = newTasks;
        }

        /**
         * The class declares only the protected Parcel constructor, so it has no implicit
         * no-argument constructor; outside this class and its package, new instances come through
         * CREATOR.
         */
        public static class NewTasksBean implements Parcelable {

            private long createTime;
            private int uid;
            /**
             * Longitude and latitude default to 0.0 until set, either from a Parcel or by the
             * presenter's getLocation, which copies them from a last-location response.
             */
            private double longitude;
            private double latitude;
            /**
             * An int count of seconds, unlike the long time fields around it.
             */
            private int delayRemainTimeInSeconds;
            private int vehicleId;
            /**
             * rescuerId is a long, while rescueeId below is an int; the presenter sends rescueeId
             * as the aid value in both of its location and rescue-message requests.
             */
            private long rescuerId;
            private long delayEndTim;
            private long finishTime;
            private int rescueeId;
            private String taskStatus;
            private String rescueePhone;
            private String rescuerPhone;
            private String rescueeName;
            private String rescuerName;
            private String vehicleModel;
            private String vehicleColor;
            private String licensePlate;
            private long cancelTime;
            private long startTime;
            /**
             * A String, kept separately from the numeric longitude and latitude fields; nothing
             * here keeps the two in step.
             */
            private String location;
            private int id;
            /**
             * Declared last, yet delayReason is written and read right after rescueeId, so the
             * field order here does not set the Parcel order.
             */
            private String delayReason;

            public String getDelayReason() {
                return delayReason;
            }

            public void setDelayReason(String delayReason) {
                this.delayReason = delayReason;
            }

            /**
             * Reads each value in exactly the order writeToParcel wrote it. For example,
             * createTime (long), uid (int), longitude (double) and latitude (double) come first.
             * Swapping two reads, or adding a field on one side only, shifts every later value
             * into the wrong field, because a Parcel stores no field names.
             */
            protected NewTasksBean(Parcel in) {
                createTime = in.readLong();
                uid = in.readInt();
                longitude = in.readDouble();
                latitude = in.readDouble();
                delayRemainTimeInSeconds = in.readInt();
                vehicleId = in.readInt();
                rescuerId = in.readLong();
                delayEndTim = in.readLong();
                finishTime = in.readLong();
                rescueeId = in.readInt();
                // The String reads give back null for any String that was written as null, so
                // names, phones and other text may be null after a round trip.
                delayReason = in.readString();
                taskStatus = in.readString();
                rescueePhone = in.readString();
                rescuerPhone = in.readString();
                rescueeName = in.readString();
                rescuerName = in.readString();
                vehicleModel = in.readString();
                vehicleColor = in.readString();
                licensePlate = in.readString();
                cancelTime = in.readLong();
                startTime = in.readLong();
                location = in.readString();
                id = in.readInt();
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public double getLatitude() {
                return latitude;
            }

            /**
             * The presenter calls this setter, together with setLongitude, on a bean it was
             * handed. The change is visible to whoever holds that same object.
             */
            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public int getDelayRemainTimeInSeconds() {
                return delayRemainTimeInSeconds;
            }

            public void setDelayRemainTimeInSeconds(int delayRemainTimeInSeconds) {
                this.delayRemainTimeInSeconds = delayRemainTimeInSeconds;
            }

            public int getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(int vehicleId) {
                this.vehicleId = vehicleId;
            }

            public long getRescuerId() {
                return rescuerId;
            }

            public void setRescuerId(long rescuerId) {
                this.rescuerId = rescuerId;
            }

            public long getDelayEndTim() {
                return delayEndTim;
            }

            public void setDelayEndTim(long delayEndTim) {
                this.delayEndTim = delayEndTim;
            }

            public long getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(long finishTime) {
                this.finishTime = finishTime;
            }

            /**
             * The presenter appends an empty string to this value to build the aid query parameter
             * in getLocation.
             */
            public int getRescueeId() {
                return rescueeId;
            }

            public void setRescueeId(int rescueeId) {
                this.rescueeId = rescueeId;
            }

            public String getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(String taskStatus) {
                this.taskStatus = taskStatus;
            }

            public String getRescueePhone() {
                return rescueePhone;
            }

            public void setRescueePhone(String rescueePhone) {
                this.rescueePhone = rescueePhone;
            }

            public String getRescuerPhone() {
                return rescuerPhone;
            }

            public void setRescuerPhone(String rescuerPhone) {
                this.rescuerPhone = rescuerPhone;
            }

            public String getRescueeName() {
                return rescueeName;
            }

            public void setRescueeName(String rescueeName) {
                this.rescueeName = rescueeName;
            }

            public String getRescuerName() {
                return rescuerName;
            }

            public void setRescuerName(String rescuerName) {
                this.rescuerName = rescuerName;
            }

            public String getVehicleModel() {
                return vehicleModel;
            }

            public void setVehicleModel(String vehicleModel) {
                this.vehicleModel = vehicleModel;
            }

            public String getVehicleColor() {
                return vehicleColor;
            }

            public void setVehicleColor(String vehicleColor) {
                this.vehicleColor = vehicleColor;
            }

            public String getLicensePlate() {
                return licensePlate;
            }

            public void setLicensePlate(String licensePlate) {
                this.licensePlate = licensePlate;
            }

            public long getCancelTime() {
                return cancelTime;
            }

            public void setCancelTime(long cancelTime) {
                this.cancelTime = cancelTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(createTime);
                dest.writeInt(uid);
                dest.writeDouble(longitude);
                dest.writeDouble(latitude);
                dest.writeInt(delayRemainTimeInSeconds);
                dest.writeInt(vehicleId);
                dest.writeLong(rescuerId);
                dest.writeLong(delayEndTim);
                dest.writeLong(finishTime);
                dest.writeInt(rescueeId);
                dest.writeString(delayReason);
                dest.writeString(taskStatus);
                dest.writeString(rescueePhone);
                dest.writeString(rescuerPhone);
                dest.writeString(rescueeName);
                dest.writeString(rescuerName);
                dest.writeString(vehicleModel);
                dest.writeString(vehicleColor);
                dest.writeString(licensePlate);
                dest.writeLong(cancelTime);
                dest.writeLong(startTime);
                dest.writeString(location);
                dest.writeInt(id);
            }

            /**
             * Android finds the rebuilding factory through this public static field named CREATOR,
             * so renaming it or making it non-static stops the bean from being read back from a
             * Parcel.
             */
            public static final Creator<NewTasksBean> CREATOR = new Creator<NewTasksBean>() {
                @Override
                public NewTasksBean createFromParcel(Parcel in) {
                    // Hands the whole Parcel to the protected constructor, which consumes exactly
                    // the values writeToParcel produced for one bean.
                    return new NewTasksBean(in);
                }

                @Override
                public NewTasksBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null; the caller
                    // fills it.
                    return new NewTasksBean[size];
                }
            };
        }
    }
}
