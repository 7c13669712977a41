/*
 * Maps one ORMLite row per ticket group, holding the group id, a partial TicketGroup stored
 * through TicketGroupPersister, the time until which the group stays visible and whether a
 * geofence was scheduled.
 */
package com.galrotro.android.ticket.db.model;

import android.support.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.galrotro.android.db.BaseTable;
import com.galrotro.android.ticket.db.dao.TicketGroupDaoImpl;
import com.galrotro.android.ticket.db.persister.TicketGroupPersister;
import com.galrotro.api.model.tickets.TicketGroup;

import java.util.Date;

@DatabaseTable(tableName = DBTicketGroup.TABLE_NAME, daoClass = TicketGroupDaoImpl.class)
public class DBTicketGroup extends BaseTable {

    public static final String TABLE_NAME = "dbticketgroup";
    public static final String COLUMN_TICKET_GROUP = "partialGroup";
    public static final String COLUMN_TICKET_GROUP_ID = "ticketGroupId";
    public static final String COLUMN_VISIBLE_UNTIL = "visibleUntil";
    public static final String COLUMN_SCHEDULED_GEOFENCE = "scheduledGeofence";

    /**
     * The deprecated flag is still mapped, so its column stays part of the table; the annotation
     * can name the constant declared below because that constant is a compile-time constant.
     */
    @DatabaseField(columnName = COLUMN_NOTIFIED_AVAILABLE)
    @Deprecated
    public Boolean notifiedOfTicketsAvailable;
    @Deprecated
    public static final String COLUMN_NOTIFIED_AVAILABLE = "notifiedOfTicketsAvailable";

    /**
     * Indexed so lookups by group id do not scan the whole table.
     */
    @DatabaseField(columnName = COLUMN_TICKET_GROUP_ID, index = true)
    public String ticketGroupId;

    /**
     * A partial {@link TicketGroup} object.
     */
    @DatabaseField(columnName = COLUMN_TICKET_GROUP, persisterClass = TicketGroupPersister.class)
    public TicketGroup group;


    /**
     * The date until which this ticket group is considered 'visible' to a user
     */
    @DatabaseField(columnName = COLUMN_VISIBLE_UNTIL, dataType = DataType.DATE_LONG)
    public Date visibleUntil;

    /**
     * A boxed Boolean lets the column hold null, which stays distinct from an explicit false.
     */
    @DatabaseField(columnName = COLUMN_SCHEDULED_GEOFENCE)
    @Nullable
    public Boolean scheduledGeofence;

}
