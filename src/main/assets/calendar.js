var now = new Date();
var year = now.getFullYear();
var month = now.getMonth();
var doneDays = [];

function pad(n) { return n < 10 ? '0' + n : '' + n; }

// 由应用调用：传入已完成的日期（yyyy-MM-dd）
function setDoneDays(days) {
    doneDays = days || [];
    draw();
}

function draw() {
    document.getElementById('month').innerHTML = year + '年' + (month + 1) + '月';
    var first = new Date(year, month, 1).getDay();
    var offset = (first + 6) % 7;
    var count = new Date(year, month + 1, 0).getDate();
    var html = '<tr>';
    for (var i = 0; i < offset; i++) html += '<td></td>';
    for (var d = 1; d <= count; d++) {
        var key = year + '-' + pad(month + 1) + '-' + pad(d);
        var cls = '';
        if (doneDays.indexOf(key) >= 0) cls = 'done';
        else if (year == now.getFullYear() && month == now.getMonth() && d == now.getDate()) cls = 'today';
        html += '<td class="' + cls + '"><span>' + d + '</span></td>';
        if ((offset + d) % 7 == 0 && d < count) html += '</tr><tr>';
    }
    html += '</tr>';
    document.getElementById('days').innerHTML = html;
}

document.getElementById('prev').onclick = function () {
    month--; if (month < 0) { month = 11; year--; } draw();
};
document.getElementById('next').onclick = function () {
    month++; if (month > 11) { month = 0; year++; } draw();
};
draw();
