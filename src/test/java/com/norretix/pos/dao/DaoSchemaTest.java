package com.norretix.pos.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Every table of DaoMaster is created, and a downloaded row is read back with its relations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until DefaultApp_ compiles; then go through DefaultApp.initDatabase
public class DaoSchemaTest {

    @Test
    public void createsEveryTableAndReadsBackRows() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        DaoMaster.createAllTables(db, false);
        DaoSession session = new DaoMaster(db).newSession();

        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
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
        session.clear();

        BasD loaded = session.getBasDDao().queryBuilder()
                .where(BasDDao.Properties.BasCode.eq("CF"), BasDDao.Properties.BasSno.eq("120"), BasDDao.Properties.Hide.eq(false)).unique();
        assertEquals("CF120", loaded.get_id());
        assertEquals("1", loaded.getData1());
        assertEquals(1, session.getBasHDao().load("CF").getBasDs().size());

        Setitem setitem = new Setitem(null, "I1", 0, "Main", null, null);
        setitem.createId();
        session.getSetitemDao().insert(setitem);
        SetitemMember member = new SetitemMember(null, "I1", 0, "I2", 1, null, null);
        member.createId();
        session.getSetitemMemberDao().insert(member);
        List<SetitemMember> members = session.getSetitemDao().load(setitem.get_id()).getSetitemMembers();
        assertEquals(Arrays.asList("I2"), Arrays.asList(members.get(0).getSubitemCode()));
    }
}
