/*
 * JUnit 4 tests that drive accessDB against a real database file, one new file per test, and check
 * results through its getters. The @Before method opens the file before every test, so each test
 * starts from the seeded state: admin root/root, two access levels and no stations, users or
 * journal rows. The addIvan helper builds the station and user that most tests need. The tests
 * cover seeding and reopening, updates through each setter, refused duplicate names, users removed
 * with their access level or station, and journal filtering by time and name pattern.
 */
package NorteTia;

import NorteTia.IGuiManagerPackage.access;
import NorteTia.IGuiManagerPackage.admin;
import NorteTia.IGuiManagerPackage.journalRecord;
import NorteTia.IGuiManagerPackage.station;
import NorteTia.IGuiManagerPackage.user;
import NorteTia.IGuiManagerPackage.userFullInfo;
import NorteTia.IGuiManagerPackage.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class accessDBTest {
    /**
     * TemporaryFolder makes a new directory for each test and deletes it afterwards, so no test
     * sees another test's file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String filename;
    private accessDB db;

    @Before
    public void open() throws Exception {
        filename = new File(folder.getRoot(), "test.db").getPath();
        db = new accessDB(filename);
    }

    /** Добавляет площадку и пользователя ivan/1234 на ней с первым видом доступа. */
    private int addIvan() {
        db.addStation("main", 0x7F000001, 5000, "secret");
        // Index 0 is the first level in the list: "Полный" on a fresh file, but "Ограниченый" once
        // "Полный" has been deleted.
        db.addUser("ivan", "1234", db.getStations()[0].id, db.getAccess()[0].id);
        return db.getUserByName("ivan").id;
    }

    @Test
    public void newFileIsSeeded() {
        assertTrue(db.getCreated());
        assertTrue(db.checkAdmin("root", "root"));
        access[] levels = db.getAccess();
        assertEquals(2, levels.length);
        assertEquals("Полный", levels[0].name);
        assertEquals(0x000FFFFF, levels[0].mode);
        assertEquals("Ограниченый", levels[1].name);
        assertEquals(1, levels[1].mode);
        assertEquals(0, db.getStations().length);
        assertEquals(0, db.getUsers().length);
        assertEquals(0, db.getJournalRecord().length);
    }

    @Test
    public void reopenKeepsDataAndSeedsOnce() {
        addIvan();
        // A second accessDB on the same file must keep existing rows and must not seed again:
        // still one admin and two levels.
        accessDB again = new accessDB(filename);
        assertTrue(again.getCreated());
        assertEquals(1, again.getAdmins().length);
        assertEquals(2, again.getAccess().length);
        assertTrue(again.checkPassword("1234"));
    }

    @Test
    public void fileThatCannotBeOpened() {
        // The "missing" directory is never created, so the file cannot be opened and getCreated
        // reports false.
        assertFalse(new accessDB(new File(folder.getRoot(), "missing/test.db").getPath()).getCreated());
    }

    @Test
    public void admins() {
        assertTrue(db.addAdmin("boss", "pw"));
        admin[] admins = db.getAdmins();
        assertEquals(2, admins.length);
        // Index 1 assumes admins come back in insertion order, after the seeded root.
        assertEquals("boss", admins[1].name);
        assertTrue(db.checkAdmin("boss", "pw"));
        db.changePassword(admins[1].id, "new");
        assertFalse(db.checkAdmin("boss", "pw"));
        assertTrue(db.checkAdmin("boss", "new"));
        db.deleteAdmin("boss");
        // Both delete overloads are used: by name for boss, by id for root, which leaves the table
        // empty.
        db.deleteAdmin(admins[0].id);
        assertEquals(0, db.getAdmins().length);
    }

    @Test
    public void accessLevels() {
        db.addAccess("guest", 5);
        // Index 2 because the two seeded levels come first.
        access guest = db.getAccess()[2];
        assertEquals("guest", guest.name);
        db.changeAccess(guest.id, 7);
        assertEquals(7, db.getAccess()[2].mode);
        db.deleteAccess("guest");
        assertEquals(2, db.getAccess().length);
    }

    @Test
    public void stations() {
        // 0xC0A80101 is above Integer.MAX_VALUE, so the literal is a negative int; this checks
        // that a value with the sign bit set reads back unchanged.
        db.addStation("north", 0xC0A80101, 4000, "pw");
        station s = db.getStations()[0];
        assertEquals("north", s.name);
        assertEquals(0xC0A80101, s.IP);
        assertEquals(4000, s.port);
        assertEquals("pw", s.password);
        db.changeStation(s.id, "south", 0x0A000001, 4001, "pw2");
        s = db.getStations()[0];
        assertEquals("south", s.name);
        assertEquals(0x0A000001, s.IP);
        assertEquals(4001, s.port);
        assertEquals("pw2", s.password);
        // After the full changeStation, each single-field setter is checked on its own.
        db.changeStationName(s.id, "east");
        db.changeStationIP(s.id, 0x7F000001);
        db.changeStationPort(s.id, 4002);
        db.changeStationPassword(s.id, "pw3");
        s = db.getStations()[0];
        assertEquals("east", s.name);
        assertEquals(0x7F000001, s.IP);
        assertEquals(4002, s.port);
        assertEquals("pw3", s.password);
        db.deleteStation("east");
        assertEquals(0, db.getStations().length);
    }

    @Test
    public void users() {
        int id = addIvan();
        db.addStation("second", 0x7F000001, 5001, "x");
        int second = db.getStations()[1].id;
        int limited = db.getAccess()[1].id;
        db.changeUser(id, second, limited);
        user u = db.getUser(id);
        assertEquals("ivan", u.name);
        assertEquals(second, u.station_key);
        assertEquals(limited, u.access_key);
        assertEquals(1, db.getUsers().length);
        userinfo info = db.getUsersInfo()[0];
        // getUsersInfo returns station and access names, not keys, so these reflect the changeUser
        // call above.
        assertEquals("second", info.stationName);
        assertEquals("Ограниченый", info.accessName);

        db.changeUserPassword(id, "5678");
        assertFalse(db.checkPassword("1234"));
        assertTrue(db.checkPassword("5678"));

        db.addUser("petr", "1", second, limited);
        db.deleteUser("ivan");
        // Only petr remains after ivan is deleted by name; he is removed by id.
        db.deleteUser(db.getUsers()[0].id);
        assertEquals(0, db.getUsers().length);
    }

    @Test
    public void typedPasswordGivesAccess() {
        int id = addIvan();
        assertTrue(db.checkPassword("1234"));
        // getUserByPassword takes the hex SHA-256 hash from cryptographer.getHash, not the plain
        // password.
        userFullInfo byPassword = db.getUserByPassword(cryptographer.getHash("1234"));
        assertEquals(id, byPassword.id);
        userFullInfo byName = db.getUserByName("ivan");
        assertEquals(0x000FFFFF, byName.accessMode);
        assertEquals(0x7F000001, byName.IP);
        assertEquals(5000, byName.port);
        assertEquals("secret", byName.stationPassword);
    }

    @Test
    public void wrongPasswordsAreRefused() {
        addIvan();
        assertFalse(db.checkAdmin("root", "toor"));
        assertFalse(db.checkPassword("0000"));
    }

    @Test
    public void unknownUserHasNoId() {
        // Lookups that find no row return an object whose id is -1, not null.
        assertEquals(-1, db.getUser(42).id);
        assertEquals(-1, db.getUserByName("nobody").id);
    }

    @Test
    public void namesAreNotAddedTwice() {
        addIvan();
        db.addAdmin("root", "other");
        db.addAccess("Полный", 3);
        db.addStation("main", 0, 1, "other");
        db.addUser("ivan", "other", 1, 1);
        assertEquals(1, db.getAdmins().length);
        // root still logs in with "root", so the duplicate add did not replace the original
        // password.
        assertTrue(db.checkAdmin("root", "root"));
        assertEquals(2, db.getAccess().length);
        assertEquals(1, db.getStations().length);
        assertEquals(1, db.getUsers().length);
        assertFalse(db.checkPassword("other"));
    }

    @Test
    public void deletingAccessOrStationDeletesItsUsers() {
        int id = addIvan();
        db.deleteAccess(db.getUser(id).access_key);
        assertEquals(0, db.getUsers().length);
        // The "main" station already exists, so the duplicate add is refused and getStations()[0]
        // is the old station; the user gets the remaining "Ограниченый" level.
        id = addIvan();
        db.deleteStation(db.getUser(id).station_key);
        assertEquals(0, db.getUsers().length);
    }

    @Test
    public void journal() {
        int id = addIvan();
        assertTrue(db.addRecord(id, 5, true));
        journalRecord r = db.getJournalRecord()[0];
        assertEquals("ivan", r.userName);
        assertEquals(5, r.operation);
        // The boolean true is stored as 1; false is stored as 0, as the journalFilter test checks.
        assertEquals(1, r.sucess);
    }

    @Test
    public void journalFilter() throws Exception {
        int ivan = addIvan();
        db.addUser("petr", "1", db.getStations()[0].id, db.getAccess()[0].id);
        int petr = db.getUserByName("petr").id;
        db.addRecord(ivan, 1, true);
        // The sleeps make the timestamps differ by several milliseconds, so from and to fall
        // strictly between records: op 1 before from, ops 2 and 3 inside, op 4 after to.
        Thread.sleep(5);
        long from = System.currentTimeMillis();
        Thread.sleep(5);
        db.addRecord(ivan, 2, false);
        db.addRecord(petr, 3, true);
        Thread.sleep(5);
        long to = System.currentTimeMillis();
        Thread.sleep(5);
        db.addRecord(ivan, 4, true);

        journalRecord[] records = db.getJournalRecord(from, to, "iv%");
        assertEquals(1, records.length);
        assertEquals(2, records[0].operation);
        assertEquals(0, records[0].sucess);
        assertEquals(2, db.getJournalRecord(from, to, "%").length);
    }
}
