/*
 * greenDAO mapping between Event objects and the SQLite table EVENT, which has seven columns and
 * no primary key. Property ordinals 0 to 6 fix the column order. bindValues writes columns at
 * ordinal+1 because statement parameters are 1-based, and readEntity reads them at offset+ordinal.
 * The key methods all report no key, so TimaAnalysis removes rows with a query on ActionTime
 * rather than by identity.
 */
package com.elranex.audisuper.behavioral.analysis.sdk;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type means entities carry no identity in this table.
 */
public class EventDao extends AbstractDao<Event, Void> {

    public static final String TABLENAME = "EVENT";

    /**
     * Properties of entity Event.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. The last argument is the SQL column name used
         * by createTable and by query conditions built from these constants.
         */
        public final static Property Vin = new Property(0, String.class, "vin", false, "VIN");
        public final static Property EventName = new Property(1, String.class, "eventName", false, "EVENT_NAME");
        /**
         * TimaAnalysis deletes uploaded rows with ActionTime.le(last), so this column drives
         * cleanup.
         */
        public final static Property ActionTime = new Property(2, long.class, "actionTime", false, "ACTION_TIME");
        public final static Property SuccessFlag = new Property(3, String.class, "successFlag", false, "SUCCESS_FLAG");
        public final static Property EnterPageTime = new Property(4, long.class, "enterPageTime", false, "ENTER_PAGE_TIME");
        public final static Property EventExtend = new Property(5, String.class, "eventExtend", false, "EVENT_EXTEND");
        public final static Property ClientNetworks = new Property(6, String.class, "clientNetworks", false, "CLIENT_NETWORKS");
    }


    public EventDao(DaoConfig config) {
        super(config);
    }
    
    public EventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The two long columns are NOT NULL because their Java fields are primitives and can never
        // be null. The text columns accept NULL because bindValues leaves null strings unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"EVENT\" (" +
                "\"VIN\" TEXT," + // 0: vin
                "\"EVENT_NAME\" TEXT," + // 1: eventName
                "\"ACTION_TIME\" INTEGER NOT NULL ," + // 2: actionTime
                "\"SUCCESS_FLAG\" TEXT," + // 3: successFlag
                "\"ENTER_PAGE_TIME\" INTEGER NOT NULL ," + // 4: enterPageTime
                "\"EVENT_EXTEND\" TEXT," + // 5: eventExtend
                "\"CLIENT_NETWORKS\" TEXT);"); // 6: clientNetworks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Event entity) {
        // Clears the previous bindings first. A null field skips its bind, so without this a
        // reused statement would insert the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        String vin = entity.getVin();
        // A null string is not bound, so the column is stored as NULL.
        if (vin != null) {
            stmt.bindString(1, vin);
        }
 
        String eventName = entity.getEventName();
        if (eventName != null) {
            stmt.bindString(2, eventName);
        }
        stmt.bindLong(3, entity.getActionTime());
 
        String successFlag = entity.getSuccessFlag();
        if (successFlag != null) {
            stmt.bindString(4, successFlag);
        }
        stmt.bindLong(5, entity.getEnterPageTime());
 
        String eventExtend = entity.getEventExtend();
        if (eventExtend != null) {
            stmt.bindString(6, eventExtend);
        }
 
        String clientNetworks = entity.getClientNetworks();
        if (clientNetworks != null) {
            stmt.bindString(7, clientNetworks);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Event entity) {
        // Same mapping as the DatabaseStatement overload, for a raw Android SQLiteStatement.
        stmt.clearBindings();
 
        String vin = entity.getVin();
        if (vin != null) {
            stmt.bindString(1, vin);
        }
 
        String eventName = entity.getEventName();
        if (eventName != null) {
            stmt.bindString(2, eventName);
        }
        stmt.bindLong(3, entity.getActionTime());
 
        String successFlag = entity.getSuccessFlag();
        if (successFlag != null) {
            stmt.bindString(4, successFlag);
        }
        stmt.bindLong(5, entity.getEnterPageTime());
 
        String eventExtend = entity.getEventExtend();
        if (eventExtend != null) {
            stmt.bindString(6, eventExtend);
        }
 
        String clientNetworks = entity.getClientNetworks();
        if (clientNetworks != null) {
            stmt.bindString(7, clientNetworks);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key can be read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Event readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity starts. For example, offset 0 reads
        // columns 0 to 6. The long columns are read without an isNull check because the schema
        // declares them NOT NULL.
        Event entity = new Event(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // vin
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // eventName
            cursor.getLong(offset + 2), // actionTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // successFlag
            cursor.getLong(offset + 4), // enterPageTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // eventExtend
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // clientNetworks
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Event entity, int offset) {
        // Overwrites every field of an existing instance, using the same column order as the
        // constructor-based overload.
        entity.setVin(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEventName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActionTime(cursor.getLong(offset + 2));
        entity.setSuccessFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEnterPageTime(cursor.getLong(offset + 4));
        entity.setEventExtend(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClientNetworks(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Event entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Event entity) {
        // Together with hasKey returning false, no Event ever reports a key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Event entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to greenDAO that rows of this type may be updated.
        return true;
    }
    

}
