// 本地图表页面公用脚本：数据由 App 通过 jkgj.getData(key) 提供（接口响应的 JSON）
function readData(key) {
    try {
        var s = window.jkgj ? window.jkgj.getData(key) : '';
        return s ? JSON.parse(s) : null;
    } catch (e) {
        return null;
    }
}

function pad(n) {
    return n < 10 ? '0' + n : '' + n;
}

// 毫秒时间戳 → "MM-dd HH:mm"
function fmtTime(ms) {
    var d = new Date(ms);
    return pad(d.getMonth() + 1) + '-' + pad(d.getDate()) + ' ' + pad(d.getHours()) + ':' + pad(d.getMinutes());
}

// 分组记录（groups[].records[]，时间 = 组日期 + 记录时间）展开为按时间排列的列表
function flattenGroups(groups) {
    var list = [];
    if (!groups) {
        return list;
    }
    for (var i = 0; i < groups.length; i++) {
        var g = groups[i];
        var records = g.records || [];
        for (var j = 0; j < records.length; j++) {
            var r = records[j];
            list.push({t: (g.date || 0) + (r.time || 0), r: r});
        }
    }
    list.sort(function (a, b) {
        return a.t - b.t;
    });
    return list;
}

function showEmpty(el, text) {
    el.innerHTML = '<p class="empty">' + (text || '暂无数据') + '</p>';
}

// 折线图：series = [{name, color, values: [数值]}]，labels 为横轴文字
function drawLines(el, series, labels) {
    var w = 340, h = 200, left = 36, right = 10, top = 16, bottom = 30;
    var max = -Infinity, min = Infinity, n = labels.length;
    for (var i = 0; i < series.length; i++) {
        for (var j = 0; j < series[i].values.length; j++) {
            var v = series[i].values[j];
            if (v > max) max = v;
            if (v < min) min = v;
        }
    }
    if (n === 0 || max === -Infinity) {
        showEmpty(el);
        return;
    }
    if (max === min) {
        max = max + 1;
        min = Math.max(0, min - 1);
    }
    function x(k) {
        return n === 1 ? (left + (w - left - right) / 2) : left + k * (w - left - right) / (n - 1);
    }
    function y(v) {
        return top + (max - v) * (h - top - bottom) / (max - min);
    }
    var svg = '<svg viewBox="0 0 ' + w + ' ' + h + '" width="100%">';
    svg += '<line x1="' + left + '" y1="' + (h - bottom) + '" x2="' + (w - right) + '" y2="' + (h - bottom) + '" stroke="#ccc"/>';
    svg += '<text x="2" y="' + (top + 4) + '" font-size="10" fill="#999">' + Math.round(max * 10) / 10 + '</text>';
    svg += '<text x="2" y="' + (h - bottom) + '" font-size="10" fill="#999">' + Math.round(min * 10) / 10 + '</text>';
    for (var s = 0; s < series.length; s++) {
        var pts = [];
        for (var k = 0; k < series[s].values.length; k++) {
            pts.push(x(k) + ',' + y(series[s].values[k]));
            svg += '<circle cx="' + x(k) + '" cy="' + y(series[s].values[k]) + '" r="2.5" fill="' + series[s].color + '"/>';
        }
        svg += '<polyline fill="none" stroke-width="1.5" stroke="' + series[s].color + '" points="' + pts.join(' ') + '"/>';
    }
    svg += '<text x="' + left + '" y="' + (h - 10) + '" font-size="10" fill="#999">' + labels[0] + '</text>';
    if (n > 1) {
        svg += '<text x="' + (w - right) + '" y="' + (h - 10) + '" font-size="10" fill="#999" text-anchor="end">' + labels[n - 1] + '</text>';
    }
    svg += '</svg><p class="legend">';
    for (var m = 0; m < series.length; m++) {
        svg += '<span style="color:' + series[m].color + '">● ' + series[m].name + '</span> ';
    }
    el.innerHTML = svg + '</p>';
}

function table(el, rows) {
    var html = '<table>';
    for (var i = 0; i < rows.length; i++) {
        html += '<tr><td>' + rows[i][0] + '</td><td>' + rows[i][1] + '</td></tr>';
    }
    el.innerHTML = html + '</table>';
}

// 血压：缓存 key 中的 body.groups → 收缩压/舒张压/脉搏折线
function renderBloodPressure(key, summary) {
    var chart = document.getElementById('chart');
    var data = readData(key);
    var body = data && data.body;
    var list = flattenGroups(body && body.groups);
    if (list.length === 0) {
        showEmpty(chart);
    } else {
        var crest = [], trough = [], rate = [], labels = [];
        for (var i = 0; i < list.length; i++) {
            var r = list[i].r;
            crest.push(r.crest ? r.crest.V : 0);
            trough.push(r.trough ? r.trough.V : 0);
            rate.push(r.rate || 0);
            labels.push(fmtTime(list[i].t));
        }
        drawLines(chart, [
            {name: '收缩压', color: '#E62828', values: crest},
            {name: '舒张压', color: '#299BE6', values: trough},
            {name: '脉搏', color: '#FF9800', values: rate}
        ], labels);
    }
    if (summary && body) {
        table(document.getElementById('summary'), [
            ['正常次数', body.normals || 0],
            ['异常次数', body.abnormals || 0],
            ['正常率', (body.normalRate || 0) + '%']
        ]);
    }
}

// 血糖：记录列表 → 血糖值折线
function renderGlucose(list) {
    var chart = document.getElementById('chart');
    if (list.length === 0) {
        showEmpty(chart);
        return;
    }
    var values = [], labels = [];
    for (var i = 0; i < list.length; i++) {
        values.push(list[i].r.value ? Number(list[i].r.value.V) : 0);
        labels.push(fmtTime(list[i].t));
    }
    drawLines(chart, [{name: '血糖(mmol/L)', color: '#61D886', values: values}], labels);
}

/** The curve pages: the records cached under key, oldest first. */
function renderGlucoseCurve(key) {
    var d = readData(key);
    var records = (d && d.body && d.body.records) || [];
    var list = [];
    for (var i = 0; i < records.length; i++) { list.push({t: records[i].time, r: records[i]}); }
    list.sort(function (a, b) { return a.t - b.t; });
    renderGlucose(list);
}
