/*
 * Maps one ORMLite row per ticket id, with the time until which that ticket counts as visible.
 */
package com.galrotro.android.ticket.db.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.galrotro.android.db.BaseTable;
import com.galrotro.android.ticket.db.dao.TicketIdDaoImpl;

import java.util.Date;

@DatabaseTable(tableName = DBTicketId.TABLE_NAME, daoClass = TicketIdDaoImpl.class)
public class DBTicketId extends BaseTable {

    public static final String TABLE_NAME = "dbticketid";
    public static final String COLUMN_TICKET_ID = "ticketId";
    public static final String COLUMN_VISIBLE_UNTIL = "visibleUntil";

    /**
     * A primitive long, so an unset id is stored as 0 rather than null.
     */
    @DatabaseField(columnName = COLUMN_TICKET_ID, index = true)
    public long ticketId;

    /**
     * DATE_LONG stores the Date as epoch milliseconds in a numeric column.
     */
    @DatabaseField(columnName = COLUMN_VISIBLE_UNTIL, dataType = DataType.DATE_LONG)
    public Date visibleUntil;

}
