/*
 * Checks on a fresh Robolectric device that DefaultApp.initDatabase creates a database at
 * DaoMaster's schema version with a table for every DAO that DaoSession exposes. It then writes a
 * few rows and reads them back through queries and to-many relations.
 */
package com.norretix.pos.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norretix.pos.DefaultApp;

import de.greenrobot.dao.AbstractDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The app's own initDatabase creates every table of DaoMaster on a fresh device; rows read back with their relations. */
@RunWith(RobolectricTestRunner.class)
public class DaoSchemaTest {

    @Test
    public void createsEveryTableAndReadsBackRows() throws Exception {
        DefaultApp app = (DefaultApp) RuntimeEnvironment.getApplication();
        // No database file may exist yet under the app's external files directory, so what follows
        // exercises a first-time creation.
        assertFalse("not a fresh device", new File(app.getExternalFilesDir(null), "database/" + DefaultApp.DB_NAME).exists());
        app.initDatabase();
        DaoSession session = app.getDaoSession();
        SQLiteDatabase db = session.getDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());

        // Each public getter with no parameters that returns an AbstractDao is called by
        // reflection, so a DAO added to DaoSession is checked with no change here. The table that
        // DAO names must have a row in sqlite_master.
        for (java.lang.reflect.Method getter : DaoSession.class.getMethods()) {
            if (getter.getParameterCount() != 0 || !AbstractDao.class.isAssignableFrom(getter.getReturnType())) continue;
            AbstractDao<?, ?> dao = (AbstractDao<?, ?>) getter.invoke(session);
            Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{dao.getTablename()});
            assertTrue("missing table " + dao.getTablename(), c.moveToFirst());
            c.close();
        }

        BasH basH = new BasH(null, "CF", "Config", null);
        basH.createId();
        session.getBasHDao().insertOrReplace(basH);
        BasD basD = new BasD();
        basD.setBasCode("CF");
        basD.setBasSno("120");
        basD.setData1("1");
        basD.setHide(false);
        basD.createId();
        session.getBasDDao().insertOrReplace(basD);
        // clear empties the session's identity scope, so the query below reads from the database
        // instead of returning the objects just inserted.
        session.clear();

        BasD loaded = session.getBasDDao().queryBuilder()
                .where(BasDDao.Properties.BasCode.eq("CF"), BasDDao.Properties.BasSno.eq("120"), BasDDao.Properties.Hide.eq(false)).unique();
        // createId builds the id from the code followed by the sno: CF and 120 give CF120.
        assertEquals("CF120", loaded.get_id());
        assertEquals("1", loaded.getData1());
        // Loading the header by its code must reach exactly one detail through its BasDs relation.
        assertEquals(1, session.getBasHDao().load("CF").getBasDs().size());

        Setitem setitem = new Setitem(null, "I1", 0, "Main", null, null);
        setitem.createId();
        session.getSetitemDao().insert(setitem);
        SetitemMember member = new SetitemMember(null, "I1", 0, "I2", 1, null, null);
        member.createId();
        session.getSetitemMemberDao().insert(member);
        List<SetitemMember> members = session.getSetitemDao().load(setitem.get_id()).getSetitemMembers();
        assertEquals(Arrays.asList("I2"), Arrays.asList(members.get(0).getSubitemCode()));

        // The two links differ only in printer, so createId must give them different ids.
        // Otherwise insertOrReplace would keep one row and loadAll would return 1.
        for (String printer : Arrays.asList("K1", "K2")) {
            ItemPrinter link = new ItemPrinter(null, "I1", printer);
            link.createId();
            session.getItemPrinterDao().insertOrReplace(link);
        }
        assertEquals(2, session.getItemPrinterDao().loadAll().size());

        TabInfo tabInfo = new TabInfo("0101", "0101", 4, false, false, false, false, null, null, null);
        // getServer must return the code of the Emp set on the table.
        tabInfo.setEmp(new Emp("0003"));
        assertEquals("0101", tabInfo.getTabCode());
        assertEquals("0003", tabInfo.getServer());
    }
}
