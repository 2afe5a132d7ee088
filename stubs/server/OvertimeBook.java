/*
 * Part of the stand-in for the app's server (see StandInServer): the overtime book. Per owner (the
 * signed-in user, or the guest) it keeps salary settings, overtime days, hourly-work records and
 * day-off records, and computes every figure it answers from them.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OvertimeBook {

    /** Hours in a working day, used to turn day-off hours into days. */
    static final BigDecimal HOURS_PER_DAY = new BigDecimal(8);
    /** Hours in a working month: hourly wage = monthly salary / 174 (as OverworkSetSalaryActivity). */
    static final BigDecimal HOURS_PER_MONTH = new BigDecimal(174);

    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A salary setting, in force from its start date until the next setting's. */
    static final class Salary {
        String id;
        BigDecimal yuexin;
        BigDecimal shixin;
        int kaoqinKaishi;
        LocalDate start;
    }

    static final class Overtime {
        String id;
        String sdId;
        LocalDate date;
        BigDecimal hours;
        BigDecimal bei;
        BigDecimal shixin;
        BigDecimal yuexin;
        BigDecimal perHour;
        BigDecimal money;
        String beizhu;
    }

    static final class HourWork {
        String id;
        LocalDate date;
        BigDecimal hours;
        BigDecimal shixin;
        BigDecimal money;
        String beizhu;
        String addtime;
        String updatetime;
    }

    static final class DayOff {
        String id;
        LocalDate date;
        BigDecimal hours;
        BigDecimal txHours;
        String beizhu;
        String addtime;
        String updatetime;
    }

    static final class Ledger {
        final List<Salary> salaries = new ArrayList<>();
        final Map<String, Overtime> overtime = new LinkedHashMap<>();
        final Map<String, HourWork> hourWork = new LinkedHashMap<>();
        final Map<String, DayOff> dayOff = new LinkedHashMap<>();
    }

    private final Map<String, Ledger> ledgers = new HashMap<>();
    private int nextId = 1;

    private Ledger ledger(String owner) {
        Ledger ledger = ledgers.get(owner);
        if (ledger == null) {
            ledger = new Ledger();
            ledgers.put(owner, ledger);
        }
        return ledger;
    }

    // ---------------------------------------------------------------- salary

    /** shedingV2: yuexin, shixin, jb_sd_id, kaoqin_kaishi, tz_zhouqi (the date the salary applies from). */
    Map<String, Object> setSalary(String owner, Map<String, String> req) {
        BigDecimal yuexin = number(StandInServer.field(req, "yuexin"));
        if (yuexin == null) {
            return result("fail", "请输入底薪");
        }
        if (yuexin.compareTo(new BigDecimal(1000)) < 0) {
            return result("fail", "月基本工资不能小于1000元");
        }
        BigDecimal shixin = number(StandInServer.field(req, "shixin"));
        if (shixin == null || shixin.signum() <= 0) {
            shixin = yuexin.divide(HOURS_PER_MONTH, 2, RoundingMode.HALF_UP);
        }
        String startText = StandInServer.field(req, "tz_zhouqi");
        LocalDate start = startText.isEmpty() ? LocalDate.now().withDayOfMonth(1) : date(startText);
        if (start == null) {
            return result("fail", "日期格式错误");
        }
        BigDecimal kaishi = number(StandInServer.field(req, "kaoqin_kaishi"));
        int kaoqinKaishi = kaishi == null ? 1 : Math.max(1, Math.min(28, kaishi.intValue()));

        Ledger ledger = ledger(owner);
        String sdId = StandInServer.field(req, "jb_sd_id");
        Salary salary = null;
        for (Salary s : ledger.salaries) {
            if ((!sdId.isEmpty() && s.id.equals(sdId)) || (sdId.isEmpty() && s.start.equals(start))) {
                salary = s;
            }
        }
        if (salary == null) {
            salary = new Salary();
            salary.id = newId();
            ledger.salaries.add(salary);
        }
        salary.yuexin = yuexin;
        salary.shixin = shixin.setScale(2, RoundingMode.HALF_UP);
        salary.kaoqinKaishi = kaoqinKaishi;
        salary.start = start;
        ledger.salaries.sort(Comparator.comparing(s -> s.start));

        Map<String, Object> answer = result("suc", "设置成功");
        answer.put("jb_sd_id", salary.id);
        return answer;
    }

    /** yue_get_yuexinV2: date_m is a month ("2026-5") or a day ("2026-05-14"). */
    Map<String, Object> salaryOf(String owner, Map<String, String> req) {
        String text = StandInServer.field(req, "date_m");
        LocalDate day = date(text);
        if (day == null) {
            YearMonth month = month(text);
            day = month == null ? null : month.atEndOfMonth();
        }
        Map<String, Object> answer;
        Salary salary = day == null ? null : salaryOn(ledger(owner), day);
        if (day == null) {
            answer = result("fail", "日期格式错误");
        } else if (salary == null) {
            answer = result("fail", "请设置底薪");
        } else {
            answer = result("suc", "获取成功");
        }
        answer.put("shixin", salary == null ? "0" : money(salary.shixin));
        answer.put("yuexin", salary == null ? "0" : plain(salary.yuexin));
        answer.put("jb_sz_id", salary == null ? "" : salary.id);
        return answer;
    }

    /** The setting in force on a day; before the first setting, the first one applies. */
    private static Salary salaryOn(Ledger ledger, LocalDate day) {
        Salary found = null;
        for (Salary s : ledger.salaries) {
            if (!s.start.isAfter(day)) {
                found = s;
            }
        }
        if (found == null && !ledger.salaries.isEmpty()) {
            found = ledger.salaries.get(0);
        }
        return found;
    }

    // ---------------------------------------------------------------- overtime days

    /**
     * jiaban_sel: date_m. ds[0] holds the month totals (tongji), the attendance-period totals
     * (tongji_zhouqi) and the days (jiabanri, newest first); code "401" while no salary is set.
     */
    Map<String, Object> month(String owner, Map<String, String> req) {
        YearMonth month = month(StandInServer.field(req, "date_m"));
        if (month == null) {
            return result("fail", "月份格式错误");
        }
        Ledger ledger = ledger(owner);
        Salary salary = salaryOn(ledger, month.atEndOfMonth());

        List<Overtime> days = overtimeBetween(ledger, month.atDay(1), month.atEndOfMonth());
        List<Object> jiabanri = new ArrayList<>();
        for (Overtime o : days) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("bei", plain(o.bei));
            row.put("beizhu", o.beizhu);
            row.put("date", o.date.toString());
            row.put("day", day(o.date));
            row.put("jb_id", o.id);
            row.put("jb_sd_id", o.sdId);
            row.put("money", money(o.money));
            row.put("shichang", plain(o.hours));
            row.put("shixin", money(o.shixin));
            row.put("shixin_beishu", money(o.perHour));
            row.put("yuexin", o.yuexin == null ? "" : plain(o.yuexin));
            row.put("zhou", weekday(o.date));
            jiabanri.add(row);
        }
        Map<String, Object> tongji = totals(days, salary);
        tongji.put("date_m", month.toString());

        int kaishi = salary == null ? 1 : salary.kaoqinKaishi;
        LocalDate periodStart = month.atDay(Math.min(kaishi, month.lengthOfMonth()));
        LocalDate periodEnd = periodStart.plusMonths(1).minusDays(1);
        Map<String, Object> zhouqi = totals(overtimeBetween(ledger, periodStart, periodEnd), salary);
        zhouqi.put("zhouqi", periodStart + "至" + periodEnd);

        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("tongji", tongji);
        entity.put("tongji_zhouqi", zhouqi);
        entity.put("jiabanri", jiabanri);
        List<Object> ds = new ArrayList<>();
        ds.add(entity);

        Map<String, Object> answer = salary == null ? result("suc", "请设置底薪") : result("suc", "获取成功");
        answer.put("code", salary == null ? "401" : "200");
        answer.put("ds", ds);
        return answer;
    }

    private static Map<String, Object> totals(List<Overtime> days, Salary salary) {
        BigDecimal hours = BigDecimal.ZERO;
        BigDecimal money = BigDecimal.ZERO;
        for (Overtime o : days) {
            hours = hours.add(o.hours);
            money = money.add(o.money);
        }
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("jb_sd_id", salary == null ? "" : salary.id);
        totals.put("jiaban_money", money(money));
        totals.put("shichang", plain(hours));
        totals.put("shixin", salary == null ? "" : money(salary.shixin));
        totals.put("tian", String.valueOf(days.size()));
        totals.put("yuexin", salary == null ? "" : plain(salary.yuexin));
        return totals;
    }

    private static List<Overtime> overtimeBetween(Ledger ledger, LocalDate from, LocalDate to) {
        List<Overtime> list = new ArrayList<>();
        for (Overtime o : ledger.overtime.values()) {
            if (!o.date.isBefore(from) && !o.date.isAfter(to)) {
                list.add(o);
            }
        }
        list.sort((a, b) -> b.date.compareTo(a.date));
        return list;
    }

    /**
     * jiaban_addupdate: jb_id ("" adds), jb_sd_id, jb_date, shichang, jb_beishu, beizhu, shixin,
     * yuexin (jb_money is recomputed). One record per day: saving a day replaces its other record.
     */
    Map<String, Object> saveOvertime(String owner, Map<String, String> req) {
        Ledger ledger = ledger(owner);
        LocalDate day = date(StandInServer.field(req, "jb_date"));
        if (day == null) {
            return result("fail", "日期格式错误");
        }
        BigDecimal hours = number(StandInServer.field(req, "shichang"));
        if (hours == null || hours.signum() <= 0) {
            return result("fail", "请选择加班时长");
        }
        BigDecimal bei = number(StandInServer.field(req, "jb_beishu"));
        if (bei == null || bei.signum() <= 0) {
            return result("fail", "请选择加班倍数");
        }
        Salary salary = salaryOn(ledger, day);
        BigDecimal shixin = number(StandInServer.field(req, "shixin"));
        if (shixin == null || shixin.signum() <= 0) {
            if (salary == null) {
                return result("fail", "请设置底薪");
            }
            shixin = salary.shixin;
        }
        BigDecimal yuexin = number(StandInServer.field(req, "yuexin"));
        if (yuexin == null && salary != null) {
            yuexin = salary.yuexin;
        }
        String sdId = StandInServer.field(req, "jb_sd_id");
        if (sdId.isEmpty() && salary != null) {
            sdId = salary.id;
        }

        String id = StandInServer.field(req, "jb_id");
        Overtime record;
        boolean update = !id.isEmpty();
        if (update) {
            record = ledger.overtime.get(id);
            if (record == null) {
                return result("fail", "加班记录不存在");
            }
        } else {
            record = new Overtime();
            record.id = newId();
        }
        for (Iterator<Overtime> it = ledger.overtime.values().iterator(); it.hasNext(); ) {
            Overtime other = it.next();
            if (other != record && other.date.equals(day)) {
                it.remove();
            }
        }
        record.sdId = sdId;
        record.date = day;
        record.hours = hours;
        record.bei = bei;
        record.shixin = shixin;
        record.yuexin = yuexin;
        // The same steps as the record page: per-hour pay rounded first, then hours × per-hour.
        record.perHour = clip(bei.doubleValue() * shixin.doubleValue());
        record.money = clip(hours.doubleValue() * record.perHour.doubleValue());
        record.beizhu = StandInServer.field(req, "beizhu");
        ledger.overtime.put(record.id, record);

        Map<String, Object> answer = result("suc", update ? "修改成功" : "记录成功");
        answer.put("jb_id", record.id);
        answer.put("jb_money", money(record.money));
        return answer;
    }

    /** date_isjiaban: jb_date. jb_id of that day's record, "" when there is none. */
    Map<String, Object> dayRecord(String owner, Map<String, String> req) {
        LocalDate day = date(StandInServer.field(req, "jb_date"));
        Map<String, Object> answer;
        if (day == null) {
            answer = result("fail", "日期格式错误");
            answer.put("jb_id", "");
            return answer;
        }
        for (Overtime o : ledger(owner).overtime.values()) {
            if (o.date.equals(day)) {
                answer = result("suc", day + "已记录加班" + plain(o.hours) + "小时，是否覆盖？");
                answer.put("jb_id", o.id);
                return answer;
            }
        }
        answer = result("suc", day + "未记录加班");
        answer.put("jb_id", "");
        return answer;
    }

    /** jiaban_del: jb_id. */
    Map<String, Object> deleteOvertime(String owner, Map<String, String> req) {
        return ledger(owner).overtime.remove(StandInServer.field(req, "jb_id")) == null
                ? result("fail", "加班记录不存在") : result("suc", "删除成功");
    }

    // ---------------------------------------------------------------- hourly work

    /** xiaoshi_list: date_m. ds = the month's records (newest first), yue_shichang, yue_shouru. */
    Map<String, Object> hourMonth(String owner, Map<String, String> req) {
        YearMonth month = month(StandInServer.field(req, "date_m"));
        if (month == null) {
            return result("fail", "月份格式错误");
        }
        List<HourWork> list = new ArrayList<>();
        for (HourWork h : ledger(owner).hourWork.values()) {
            if (YearMonth.from(h.date).equals(month)) {
                list.add(h);
            }
        }
        list.sort((a, b) -> b.date.compareTo(a.date));
        BigDecimal hours = BigDecimal.ZERO;
        BigDecimal income = BigDecimal.ZERO;
        List<Object> ds = new ArrayList<>();
        for (HourWork h : list) {
            hours = hours.add(h.hours);
            income = income.add(h.money);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("jb_id", h.id);
            row.put("shixin", h.shixin.doubleValue());
            row.put("jb_date", h.date.toString());
            row.put("shichang", h.hours.doubleValue());
            row.put("jb_money", h.money.doubleValue());
            row.put("beizhu", h.beizhu);
            row.put("addtime", h.addtime);
            row.put("updatetime", h.updatetime);
            row.put("uid", StandInServer.field(req, "uid"));
            row.put("del", 0);
            row.put("zhou", weekday(h.date));
            row.put("day", day(h.date));
            ds.add(row);
        }
        Map<String, Object> answer = result("suc", "获取成功");
        answer.put("yue_shichang", plain(hours));
        answer.put("yue_shouru", money(income));
        answer.put("ds", ds);
        return answer;
    }

    /** xiaoshi_add: jb_id ("" adds), shixin, jb_date, shichang, beizhu (jb_money is recomputed). */
    Map<String, Object> saveHourWork(String owner, Map<String, String> req) {
        LocalDate day = date(StandInServer.field(req, "jb_date"));
        if (day == null) {
            return result("fail", "日期格式错误");
        }
        BigDecimal shixin = number(StandInServer.field(req, "shixin"));
        if (shixin == null || shixin.signum() <= 0) {
            return result("fail", "请输入小时工资");
        }
        BigDecimal hours = number(StandInServer.field(req, "shichang"));
        if (hours == null || hours.signum() <= 0) {
            return result("fail", "请选择工作时长");
        }
        Ledger ledger = ledger(owner);
        String id = StandInServer.field(req, "jb_id");
        boolean update = !id.isEmpty();
        HourWork record;
        if (update) {
            record = ledger.hourWork.get(id);
            if (record == null) {
                return result("fail", "记录不存在");
            }
        } else {
            record = new HourWork();
            record.id = newId();
            record.addtime = now();
        }
        record.date = day;
        record.shixin = shixin;
        record.hours = hours;
        record.money = clip(hours.doubleValue() * shixin.doubleValue());
        record.beizhu = StandInServer.field(req, "beizhu");
        record.updatetime = now();
        ledger.hourWork.put(record.id, record);
        Map<String, Object> answer = result("suc", update ? "修改成功" : "记录成功");
        answer.put("jb_id", record.id);
        answer.put("jb_money", money(record.money));
        return answer;
    }

    /** xiaoshi_del: jb_id. */
    Map<String, Object> deleteHourWork(String owner, Map<String, String> req) {
        return ledger(owner).hourWork.remove(StandInServer.field(req, "jb_id")) == null
                ? result("fail", "记录不存在") : result("suc", "删除成功");
    }

    // ---------------------------------------------------------------- days off

    /**
     * tiaoxiu_list: date_m. ds = the month's records (newest first); yue_shichang = their overtime
     * hours, yue_tx = their day-off hours, day_tx = day-off hours / 8.
     */
    Map<String, Object> dayOffMonth(String owner, Map<String, String> req) {
        YearMonth month = month(StandInServer.field(req, "date_m"));
        if (month == null) {
            return result("fail", "月份格式错误");
        }
        List<DayOff> list = new ArrayList<>();
        for (DayOff d : ledger(owner).dayOff.values()) {
            if (YearMonth.from(d.date).equals(month)) {
                list.add(d);
            }
        }
        list.sort((a, b) -> b.date.compareTo(a.date));
        BigDecimal hours = BigDecimal.ZERO;
        BigDecimal txHours = BigDecimal.ZERO;
        List<Object> ds = new ArrayList<>();
        for (DayOff d : list) {
            hours = hours.add(d.hours);
            txHours = txHours.add(d.txHours);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("tx_id", d.id);
            row.put("tx_date", d.date.toString());
            row.put("shichang", d.hours.doubleValue());
            row.put("tx_shichang", d.txHours.doubleValue());
            row.put("beizhu", d.beizhu);
            row.put("addtime", d.addtime);
            row.put("updatetime", d.updatetime);
            row.put("uid", StandInServer.field(req, "uid"));
            row.put("del", 0);
            row.put("zhou", weekday(d.date));
            row.put("day", day(d.date));
            ds.add(row);
        }
        Map<String, Object> answer = result("suc", "获取成功");
        answer.put("yue_shichang", plain(hours));
        answer.put("yue_tx", plain(txHours));
        answer.put("day_tx", plain(txHours.divide(HOURS_PER_DAY, 2, RoundingMode.HALF_UP)));
        answer.put("ds", ds);
        return answer;
    }

    /** tiaoxiu_add: tx_id ("" adds), tx_date, shichang, tx_shichang, beizhu. */
    Map<String, Object> saveDayOff(String owner, Map<String, String> req) {
        LocalDate day = date(StandInServer.field(req, "tx_date"));
        if (day == null) {
            return result("fail", "日期格式错误");
        }
        BigDecimal txHours = number(StandInServer.field(req, "tx_shichang"));
        if (txHours == null || txHours.signum() < 0) {
            return result("fail", "请输入调休时长");
        }
        BigDecimal hours = number(StandInServer.field(req, "shichang"));
        if (hours == null || hours.signum() < 0) {
            return result("fail", "请选择时长");
        }
        Ledger ledger = ledger(owner);
        String id = StandInServer.field(req, "tx_id");
        boolean update = !id.isEmpty();
        DayOff record;
        if (update) {
            record = ledger.dayOff.get(id);
            if (record == null) {
                return result("fail", "记录不存在");
            }
        } else {
            record = new DayOff();
            record.id = newId();
            record.addtime = now();
        }
        record.date = day;
        record.hours = hours;
        record.txHours = txHours;
        record.beizhu = StandInServer.field(req, "beizhu");
        record.updatetime = now();
        ledger.dayOff.put(record.id, record);
        Map<String, Object> answer = result("suc", update ? "修改成功" : "记录成功");
        answer.put("tx_id", record.id);
        return answer;
    }

    /** tiaoxiu_del: tx_id. */
    Map<String, Object> deleteDayOff(String owner, Map<String, String> req) {
        return ledger(owner).dayOff.remove(StandInServer.field(req, "tx_id")) == null
                ? result("fail", "记录不存在") : result("suc", "删除成功");
    }

    // ---------------------------------------------------------------- helpers

    private String newId() {
        return String.valueOf(nextId++);
    }

    static Map<String, Object> result(String result, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        answer.put("msg", msg);
        return answer;
    }

    /** Rounds to two places the way the app's record page does (exact binary value, HALF_UP). */
    static BigDecimal clip(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 3.50 → "3.5", 4.0 → "4". */
    static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    static BigDecimal number(String text) {
        try {
            return text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "2026-05-14" or "2026-5-4"; null when it is not a day. */
    static LocalDate date(String text) {
        String[] parts = text.trim().split("-");
        if (parts.length != 3) {
            return null;
        }
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "2026-5", "2026-05" or a day in that month; null otherwise. */
    static YearMonth month(String text) {
        String[] parts = text.trim().split("-");
        if (parts.length == 3) {
            LocalDate day = date(text);
            return day == null ? null : YearMonth.from(day);
        }
        if (parts.length != 2) {
            return null;
        }
        try {
            return YearMonth.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String weekday(LocalDate day) {
        return WEEKDAYS[day.getDayOfWeek().getValue() - 1];
    }

    static String day(LocalDate day) {
        return String.format("%02d", day.getDayOfMonth());
    }

    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }
}
