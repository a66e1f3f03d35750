/*
 * Plain record of one tracked user action, with public fields and getters and setters.
 * TimaAnalysis.addEvent fills the fields directly, EventDao maps them to the seven EVENT columns,
 * and Gson serializes them by field name for the upload.
 */
package com.elranex.audisuper.behavioral.analysis.sdk;

class Event
{
    public String vin;//车辆唯一标识

    public String eventName;// 事件名

    public long actionTime;//时间戳――事件发生时间

    /**
     * TimaAnalysis writes "1" when isSuccess is true and "0" otherwise.
     */
    public String successFlag;// 是否成功标识 1为成功 0 为失败 默认1

    /**
     * Copied from the time of the last onPageStart. It is 0 if no page was ever started.
     */
    public long enterPageTime;//进入页面时间戳

    public String eventExtend;//事件扩展字段

    public String clientNetworks;//客户端网络

    /**
     * The parameter order is the same as the column order, so EventDao.readEntity can pass cursor
     * columns 0 to 6 straight through. The last argument lands in clientNetworks.
     */
    public Event(String vin, String eventName, long actionTime,
                 String successFlag, long enterPageTime, String eventExtend, String clientNetwork)
    {
        super();
        this.vin = vin;
        this.eventName = eventName;
        this.actionTime = actionTime;
        this.successFlag = successFlag;
        this.enterPageTime = enterPageTime;
        this.eventExtend = eventExtend;
        this.clientNetworks = clientNetwork;
    }

    /**
     * Used by TimaAnalysis.addEvent, which sets the public fields one by one afterwards.
     */
    public Event()
    {
        super();
    }

    public String getVin()
    {
        return vin;
    }

    public void setVin(String vin)
    {
        this.vin = vin;
    }

    public String getEventName()
    {
        return eventName;
    }

    public void setEventName(String eventName)
    {
        this.eventName = eventName;
    }

    public long getActionTime()
    {
        return actionTime;
    }

    public void setActionTime(long actionTime)
    {
        this.actionTime = actionTime;
    }

    public String getSuccessFlag()
    {
        return successFlag;
    }

    public void setSuccessFlag(String successFlag)
    {
        this.successFlag = successFlag;
    }

    public long getEnterPageTime()
    {
        return enterPageTime;
    }

    public void setEnterPageTime(long enterPageTime)
    {
        this.enterPageTime = enterPageTime;
    }

    public String getEventExtend()
    {
        return eventExtend;
    }

    public void setEventExtend(String eventExtend)
    {
        this.eventExtend = eventExtend;
    }

    /**
     * Reads and writes the same clientNetworks field as the plural accessors below. EventDao uses
     * the plural pair.
     */
    public String getClientNetwork()
    {
        return clientNetworks;
    }

    public void setClientNetwork(String clientNetwork)
    {
        this.clientNetworks = clientNetwork;
    }

    public String getClientNetworks() {
        return clientNetworks;
    }

    public void setClientNetworks(String clientNetworks) {
        this.clientNetworks = clientNetworks;
    }
}
