package NorteTia;

import NorteTia.IGuiManagerPackage.journalRecord;
import NorteTia.IGuiManagerPackage.userFullInfo;
import NorteTia.IGuiManagerPackage.userinfo;

import java.util.Date;

public class example {
    /**
     * Пример работы с БД системы доступа.
     * @param args имя файла БД (по умолчанию security.db).
     */
    public static void main(String[] args){
        String filename = args.length > 0 ? args[0] : "security.db";
        accessDB db = new accessDB(filename);
        if (!db.getCreated()){
            System.out.println("cannot open " + filename);
            return;
        }

        System.out.println("admin root/root: " + db.checkAdmin("root", "root"));

        // Площадка 127.0.0.1:5000 и пользователь на ней с первым видом доступа.
        db.addStation("main", 0x7F000001, 5000, "secret");
        db.addUser("ivan", "1234", db.getStations()[0].id, db.getAccess()[0].id);

        // Проверка верного и неверного пароля с записью в журнал.
        userFullInfo info = db.getUserByName("ivan");
        for (String password : new String[]{"1234", "0000"}){
            boolean sucess = db.checkPassword(password);
            System.out.println("user ivan/" + password + ": " + sucess);
            db.addRecord(info.id, (int) info.accessMode, sucess);
        }

        for (userinfo u : db.getUsersInfo()){
            System.out.println("user " + u.id + " " + u.name + ", station " + u.stationName + ", access " + u.accessName);
        }
        for (journalRecord r : db.getJournalRecord()){
            System.out.println(new Date(r.dateTime) + " " + r.userName + " mode " + r.operation + " sucess " + r.sucess);
        }
    }
}
